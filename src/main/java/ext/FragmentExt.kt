/*
 * Shows a short toast from a fragment; throws if the fragment is detached.
 */
package ext

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.toast(msg: String) {
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}
