package com.oblalio.free.data.net

/** The video API; the program calls none of its requests. */
interface VideoApi
