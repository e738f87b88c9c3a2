/*
 * Opens MainActivity only when AppApplication.UniMP.mp is null, then finishes itself in every
 * case, so it never stays on screen.
 */
package com.dorbetec.ai.aigc.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dorbetec.ai.aigc.MainActivity
import com.dorbetec.ai.aigc.base.AppApplication

class WeakUpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppApplication.UniMP.mp == null) {
            val intent = Intent(this,MainActivity::class.java)
            startActivity(intent)
        }
        finish()

    }

}
