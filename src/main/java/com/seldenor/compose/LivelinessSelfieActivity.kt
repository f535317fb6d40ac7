/*
 * Runs a face liveness check for a session named in the launching intent, then returns an outcome
 * to the caller through setResult. onCreate reads the extras and shows FaceLivenessDetector. Its
 * onUserCancel callback starts a comparison query through GraphqlApiConnect under key 200, and its
 * onError callback finishes at once with a failed status. The ApiRequestListener callbacks turn
 * the query's answer into "status" and "imageUrl" extras and finish. The back key finishes with an
 * "isBackPressed" extra instead.
 */
package com.seldenor.compose

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException as l
import com.seldenor.R
import com.seldenor.compose.ui.FaceLivenessDetector
import com.seldenor.qltest.ApiRequestListener
import com.seldenor.qltest.GraphqlApiConnect
import renlenor.renlenor.AwsFaceLivenessAndImageComparisonQuery

class LivelinessSelfieActivity : FragmentActivity(), ApiRequestListener{

    /**
     * Set from intent extras in onCreate. A missing string extra becomes an empty string rather
     * than null.
     */
    private var profilePhotoUrl: String? = null
    private var presignedKey: String? = null
    private var sessionID: String? = null
    private var region: String? = null
    private var scenerioType: Int? = null
    private var awsError: String? = null

    /**
     * Holds the parsed comparison response. It is written in onReceiveResult and read straight
     * back there to build the result extras.
     */
    var comparisonQuery:
            MutableLiveData<AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessAndImageComparisonData?> = MutableLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Replacing a missing extra with "" matters later: calling toString on a null String?
        // would give the text "null", which would then be passed to the detector.
        region = intent?.getStringExtra("region")?:""
        sessionID = intent?.getStringExtra("sessionID")?:""
        profilePhotoUrl = intent?.getStringExtra("profilePhotoUrl")?:""
        presignedKey = intent?.getStringExtra("presignedKey")?:""
        // getIntExtra returns 0 when the extra is absent, so this is null only if the intent
        // itself is null.
        scenerioType = intent?.getIntExtra("scenerioType",0)

        setContent {
            // Remembered across recompositions. It becomes true once a comparison starts or the
            // detector reports an error, and then the spinner box is drawn.
            val prDlg = remember { mutableStateOf(false) }
            MaterialTheme {
                val ctx = LocalContext.current
                Column(
                    verticalArrangement= Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxSize().systemBarsPadding().background(Color.White)
                ) {
                    FaceLivenessDetector(sessionID.toString(),region.toString(),
                        disableStartView = true,
                        onUserCancel = {
                            prDlg.value = true
                                // Compare against the profile photo when present, otherwise the presigned key
                                val comparisionKey =
                                    if (!profilePhotoUrl.isNullOrEmpty()) profilePhotoUrl else presignedKey
                                compareFaceLiveliness(sessionID, comparisionKey, scenerioType)
                        },
                        onError =  {
                            prDlg.value = true
                                awsError = it.message
                            val intent = Intent().apply {
                                // This uses the same extras as onReceiveError, so the caller reads
                                // every failure the same way: status false and an empty image URL.
                                putExtra("status", false)
                                putExtra("imageUrl", "")
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    )
                    if (prDlg.value) {
                        // A translucent white box, centred on a themed spinner, that fills the
                        // remaining space while the query runs.
                        androidx.compose.foundation.layout.Box(modifier = Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.8f)), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(32.dp),
                                color = Color(ContextCompat.getColor(ctx, R.color.theme_orange)),
                                strokeWidth = 4.dp
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * Each null argument becomes Optional.Absent, which leaves that field out of the request, and
     * any non-null value becomes Present. A scenario type of 0 from the default therefore goes out
     * as Present(0).
     */
    private fun compareFaceLiveliness(sessionID: String?, profilePhotoUrl: String?, scenerioType: Int?) {
        val faceLivenessAndImageComparisonInput = renlenor.renlenor.type.FaceLivenessAndImageComparisonInput(
            sessionId = if (sessionID == null) Optional.Absent else Optional.Present(sessionID),
            sourceImage = if (profilePhotoUrl == null) Optional.Absent else Optional.Present(profilePhotoUrl),
            scenarioType = if (scenerioType == null) Optional.Absent else Optional.Present(scenerioType)
        )
        val input = renlenor.renlenor.AwsFaceLivenessAndImageComparisonQuery(
            input = Optional.Present(faceLivenessAndImageComparisonInput))
        // Key 200 is the request id that onReceiveResult checks before it handles a response.
        GraphqlApiConnect.addToEnqueueGET(
            input, this, 200
        )
    }

    /**
     * Every request error ends the activity with a failed status. The exception itself is not
     * inspected.
     */
    override fun onReceiveError(keyId: Int, Error: l) {
        val intent = Intent().apply {
            putExtra("status", false)
            putExtra("imageUrl", "")
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun <D : Operation.Data> onReceiveResult(keyId: Int, response: ApolloResponse<D>) {
        if (keyId == 200) {
            // The cast relies on key 200 carrying only this query's data.
            comparisonQuery.value = response.data as AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessAndImageComparisonData
            val intent = Intent().apply {
                // Status and selfie URL come from the comparison result. Either one is null if
                // that part of the response is missing.
                putExtra("status", comparisonQuery.value?.awsFaceLivenessAndImageComparison?.status)
                putExtra("imageUrl", comparisonQuery.value?.awsFaceLivenessAndImageComparison?.selfieUrl)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back returns only "isBackPressed" with no status, so the caller can tell a cancel from a
        // failure. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent().apply {
                putExtra("isBackPressed", true)
            }
            setResult(RESULT_OK, intent)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
