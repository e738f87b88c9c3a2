/*
 * Holds an OCR result as one nullable, read-only string.
 */
package com.dorbetec.ai.aigc.data

class OcrResult {

    val result: String? = null

}
