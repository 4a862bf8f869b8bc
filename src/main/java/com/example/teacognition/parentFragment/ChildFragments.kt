package com.example.teacognition.parentFragment

import androidx.fragment.app.Fragment

/**
 * The child fragment in [containerId]: the one restored there, or else a new one from [create],
 * added to the child fragment manager.
 */
internal inline fun <reified T : Fragment> Fragment.childIn(containerId: Int, create: () -> T): T {
    (childFragmentManager.findFragmentById(containerId) as? T)?.let { return it }
    return create().also { childFragmentManager.beginTransaction().add(containerId, it).commit() }
}
