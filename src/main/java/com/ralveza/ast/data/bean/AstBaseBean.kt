package com.ralveza.ast.data.bean

/** The drama API's answer. */
class AstBaseBean<T>(val data: T)
