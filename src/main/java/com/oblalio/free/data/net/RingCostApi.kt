package com.oblalio.free.data.net

/** The ring cost API; the program calls none of its requests. */
interface RingCostApi
