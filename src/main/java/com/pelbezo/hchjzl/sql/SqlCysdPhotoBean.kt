package com.pelbezo.hchjzl.sql

import org.litepal.crud.LitePalSupport

/** A sent photo in the history: the file it was read from, shown in the sent-photo grid. */
class SqlCysdPhotoBean(var path: String? = null) : LitePalSupport()
