package com.ralveza.ast.data.bean

/** The search answer's data: the videos found. */
class SearchResult(val articleList: List<VideoRes>)
