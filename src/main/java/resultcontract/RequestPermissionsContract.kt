/*
 * Asks for runtime permissions and reports the grant of each one as a map from permission name to
 * Boolean. createIntent packs the names into a request Intent, getSynchronousResult skips the
 * request when no prompt is needed, and parseResult reads the names and grant codes back from the
 * reply.
 */
package resultcontract

import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class RequestPermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    // Answers at once when nothing is asked for or every permission is already granted.
    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult? {
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap<String, Boolean>(), 1)
        }
        for (permission in input) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The first ungranted permission returns null, meaning the request must be
                // launched; any names after it are not checked.
                return null
            }
        }
        return SynchronousResult(input.associateWith { true }, 1)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != AppCompatActivity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions =
            intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) return emptyMap()

        val resultList = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // zip pairs by index and stops at the shorter array, and a repeated name keeps its last
        // result; for example, [A, B] with [GRANTED, DENIED] gives {A=true, B=false}.
        return permissions.zip(resultList).toMap()
    }
}
