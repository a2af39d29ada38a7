// Stand-in for Apollo's SQLite normalized cache (apollo-normalized-cache-sqlite), whose SQLite
// driver is not on this build's class path: the cache it makes is Apollo's memory cache, kept for
// the process only.
package com.apollographql.apollo.cache.normalized.sql

import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.NormalizedCache
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory

class SqlNormalizedCacheFactory(private val name: String? = "apollo.db") : NormalizedCacheFactory() {
    override fun create(): NormalizedCache = MemoryCacheFactory().create()
}
