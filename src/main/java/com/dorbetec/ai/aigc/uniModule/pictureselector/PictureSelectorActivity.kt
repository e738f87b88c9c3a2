/*
 * On its first creation, opens the system content picker for images with multiple selection
 * allowed. When the pick returns, it turns each chosen uri into a local file path through UriUtil
 * and finishes with those paths.
 */
package com.dorbetec.ai.aigc.uniModule.pictureselector

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorbetec.ai.aigc.util.UriUtil

/**
 * Lets the user pick pictures with the system picker and returns their local paths as the string
 * list "paths". A cancelled pick returns nothing.
 */
class PictureSelectorActivity : AppCompatActivity() {
    val REQUEST_CODE_PICTURE = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a recreation the picker is already open, and its result still arrives in
        // onActivityResult.
        if (savedInstanceState == null) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(intent, REQUEST_CODE_PICTURE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A wrong request code, a cancel or a missing intent all end the screen as cancelled, with
        // no paths.
        if (requestCode != REQUEST_CODE_PICTURE || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val clip = data.clipData
        // A pick of several images arrives in clipData and a single pick in data. A uri that
        // UriUtil cannot turn into a path is dropped, so "paths" may be shorter than the
        // selection, or empty.
        val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data)
        val paths = ArrayList(uris.mapNotNull { UriUtil.getFilePathFromUri(this, it) })
        setResult(RESULT_OK, Intent().putStringArrayListExtra("paths", paths))
        finish()
    }
}
