/*
 * Identifies a user by a required UserIdType plus id, phone, country and email, each
 * Optional.Absent by default.
 */
package renlenor.renlenor.type

import com.apollographql.apollo3.api.Optional

data class UserId(
  val type: UserIdType,
  val id: Optional<Any?> = Optional.Absent,
  val phone: Optional<String?> = Optional.Absent,
  val country: Optional<Country?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
)
