/*
 * Lets a subclass react only to the transition events it needs, such as the end, by overriding
 * just those callbacks; the other four of the five stay empty.
 */
package com.dorbetec.ai.aigc.listener

import android.transition.Transition

/** A transition listener whose callbacks do nothing until overridden. */
open class OnTransitionListener : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
