package com.pelbezo.hchjzl.sql

import org.litepal.crud.LitePalSupport

/** A sent or received audio file in the history: its name and its size in bytes. */
class SqlCysdAudioBean(var name: String? = null, var size: Long = 0) : LitePalSupport()
