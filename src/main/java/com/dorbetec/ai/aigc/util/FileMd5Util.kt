package com.dorbetec.ai.aigc.util

import com.blankj.utilcode.util.FileUtils
import java.io.File

object FileMd5Util {
    /** Upper-case hex MD5 of the file's bytes; empty when the file cannot be read. */
    fun getFileMD5ToString(file: File): String = FileUtils.getFileMD5ToString(file)
}
