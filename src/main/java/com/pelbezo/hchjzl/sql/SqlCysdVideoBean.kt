package com.pelbezo.hchjzl.sql

import org.litepal.crud.LitePalSupport

/** A sent or received video in the history: its file and its duration in milliseconds. */
class SqlCysdVideoBean(var path: String? = null, var duration: Long = 0) : LitePalSupport()
