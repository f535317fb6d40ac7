/*
 * Bundles a UserId, otp string, OTPType and AppType; none has a default, so all four must be
 * given.
 */
package renlenor.renlenor.type

data class OTPCredentialInput(
  val userId: UserId,
  val otp: String,
  val otpType: OTPType,
  val appType: AppType,
)
