/*
 * Checks the generated Apollo operations on their own: request writes an operation's request body
 * into a map through MapJsonWriter, variables takes its variables part, and parseJsonResponse runs
 * a canned JSON response through the operation's adapters. The tests show that Optional.Absent
 * values are left out entirely while Optional.present(null) is written as a null. Enums are
 * written as their names or raw values. An unknown enum value maps to UNKNOWN__, and an
 * errors-only response leaves data null instead of throwing.
 */
package renlenor.renlenor

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import renlenor.renlenor.type.AppType
import renlenor.renlenor.type.CommonInput
import renlenor.renlenor.type.DeviceInput
import renlenor.renlenor.type.FaceLivenessAndImageComparisonInput
import renlenor.renlenor.type.LoginInput
import renlenor.renlenor.type.LoginResponseCode
import renlenor.renlenor.type.LoginSource
import renlenor.renlenor.type.UserId
import renlenor.renlenor.type.UserIdType

/** Each operation: the request Apollo writes from its variables, and the data read back through its adapters. */
class OperationsTest {
  /**
   * MapJsonWriter builds nested maps, and root returns the top one, so the cast is unchecked.
   */
  @Suppress("UNCHECKED_CAST")
  private fun request(op: Operation<*>): Map<String, Any?> =
    MapJsonWriter().apply { op.composeJsonRequest(this) }.root() as Map<String, Any?>

  @Suppress("UNCHECKED_CAST")
  private fun variables(op: Operation<*>) = request(op)["variables"] as Map<String, Any?>

  @Test fun getSessionIdSendsTheCredentialAndReadsTheSession() {
    val credential = CommonInput(UserId(UserIdType.MATRIID, id = Optional.present("M100")), AppType.MOBILE, password = Optional.present("pw"))
    // Every optional field is written out, most as Absent, so only those marked present should
    // reach the request.
    val op = GetSessionIdMutation(LoginInput(
      appVersionCode = Optional.present(5), appVersion = Optional.Absent, device = Optional.Absent, deviceToken = Optional.Absent,
      source = Optional.present(LoginSource.values()[0]), sourceType = Optional.Absent, sessionFlag = Optional.Absent,
      pushNotificationSetting = Optional.Absent, authType = Optional.Absent, deeplinkdata = Optional.Absent,
      notificationChannel = Optional.Absent, networkInfo = Optional.Absent, installedOn = Optional.Absent,
      loginCount = Optional.Absent, userType = UserIdType.MATRIID, credential = Optional.present(credential)))
    assertEquals("getSessionId", request(op)["operationName"])
    val input = variables(op)["input"] as Map<*, *>
    // appType is not passed to LoginInput here, so 134 comes from a default in that class.
    assertEquals(134, input["appType"])
    // Compared through rawValue of the first constant, so the check does not depend on which
    // constant that is.
    assertEquals(LoginSource.values()[0].rawValue, input["source"])
    // An Absent field leaves no key at all, not a null value.
    assertFalse(input.containsKey("deviceToken"))
    // Nested input objects become nested maps, with enum values written as their names.
    assertEquals(mapOf("userId" to mapOf("type" to "MATRIID", "id" to "M100"), "appType" to "MOBILE", "password" to "pw"), input["credential"])

    assertEquals("s1", op.parseJsonResponse("""{"data":{"getSessionId":{"sessionId":"s1"}}}""").data!!.getSessionId.sessionId)
    val refused = op.parseJsonResponse("""{"errors":[{"message":"INVALID_CREDENTIALS"}]}""")
    // A response with only errors parses without throwing, and data comes back null.
    assertNull(refused.data)
    assertEquals("INVALID_CREDENTIALS", refused.errors!![0].message)
  }

  @Test fun changePasswordReadsTheCodeAndMapsUnknownValues() {
    val op = ChangePasswordMutation("n3wPassword")
    assertEquals(mapOf("password" to "n3wPassword"), variables(op))
    assertEquals(LoginResponseCode.SUCCESS, op.parseJsonResponse("""{"data":{"changePassword":"SUCCESS"}}""").data!!.changePassword)
    // NEW_CODE matches no known constant, so the adapter maps it to UNKNOWN__ instead of failing.
    assertEquals(LoginResponseCode.UNKNOWN__, op.parseJsonResponse("""{"data":{"changePassword":"NEW_CODE"}}""").data!!.changePassword)
  }

  @Test fun addToLoginLogLeavesAbsentVariablesOutAndWritesPresentNull() {
    assertEquals(emptyMap<String, Any?>(), variables(AddToLoginLogMutation()))
    // present(null) writes the key with a null value, unlike the no-argument call above, which
    // writes nothing.
    assertEquals(mapOf("platform" to null), variables(AddToLoginLogMutation(platform = Optional.present(null))))
    assertEquals("OK", AddToLoginLogMutation().parseJsonResponse("""{"data":{"addToLoginLog":"OK"}}""").data!!.addToLoginLog)
  }

  @Test fun checkDeviceSafetyWritesTheDeviceInput() {
    val op = CheckDeviceSafetyMutation(Optional.present(DeviceInput(appType = Optional.present("134"), deviceId = Optional.present("d1"))))
    assertEquals(mapOf("deviceInput" to mapOf("appType" to "134", "deviceId" to "d1")), variables(op))
    assertEquals("SAFE", op.parseJsonResponse("""{"data":{"checkDeviceSafety":"SAFE"}}""").data!!.checkDeviceSafety)
  }

  @Test fun queriesWithoutVariablesReadTheirData() {
    assertEquals(emptyMap<String, Any?>(), variables(GetAwsSessionIdQuery()))
    assertEquals("a1", GetAwsSessionIdQuery().parseJsonResponse(
      """{"data":{"awsFaceRekognitionCreateLivenessSession":{"sessionId":"a1"}}}""").data!!.awsFaceRekognitionCreateLivenessSession!!.sessionId)
    // A null field in the response is read as null rather than raising an error.
    assertNull(GetAwsSessionIdQuery().parseJsonResponse("""{"data":{"awsFaceRekognitionCreateLivenessSession":null}}""").data!!.awsFaceRekognitionCreateLivenessSession)
    val flow = GetRegistrationFlowQuery().parseJsonResponse(
      """{"data":{"getRegistrationFlow":{"isLoginWithWebapp":true,"isRegistrationWithWebapp":false,"webAppFolderName":"w","isVernacular":null}}}""").data!!.getRegistrationFlow!!
    // Data class equality compares all four fields, including the null isVernacular.
    assertEquals(GetRegistrationFlowQuery.GetRegistrationFlow(true, false, "w", null), flow)
  }

  @Test fun livenessComparisonSendsTheSelfieAndReadsTheVerdict() {
    val op = AwsFaceLivenessAndImageComparisonQuery(Optional.present(FaceLivenessAndImageComparisonInput(
      sessionId = Optional.present("a1"), sourceImage = Optional.present("img"), scenarioType = Optional.present(2))))
    // The Int scenarioType stays an Int in the written map.
    assertEquals(mapOf("input" to mapOf("sessionId" to "a1", "sourceImage" to "img", "scenarioType" to 2)), variables(op))
    val result = op.parseJsonResponse(
      """{"data":{"awsFaceLivenessAndImageComparison":{"code":"200","message":"ok","selfieUrl":"u","status":true}}}""").data!!
    assertEquals(AwsFaceLivenessAndImageComparisonQuery.AwsFaceLivenessResult("200", "ok", "u", true), result.awsFaceLivenessAndImageComparison)
  }
}
