package app.chat.fixedfloat

import app.util.CommonUtils

/** A chosen file's path may be null; a null path names no file. */
fun CommonUtils.fileExists(path: String?): Boolean = path != null && fileExists(path)
