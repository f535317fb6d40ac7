/*
 * Bundles a UserId, password and AppType; none has a default, so all three are required.
 */
package renlenor.renlenor.type

data class PasswordCredentialInput(
  val userId: UserId,
  val password: String,
  val appType: AppType,
)
