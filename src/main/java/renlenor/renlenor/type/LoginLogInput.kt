/*
 * Carries request, response, header, operation name and status values, each defaulting to
 * Optional.Absent so callers set only what they have.
 */
package renlenor.renlenor.type

import com.apollographql.apollo3.api.Optional

data class LoginLogInput(
  val requestValue: Optional<String?> = Optional.Absent,
  val responseValue: Optional<String?> = Optional.Absent,
  val operationName: Optional<String?> = Optional.Absent,
  val headerValue: Optional<String?> = Optional.Absent,
  val status: Optional<Int?> = Optional.Absent,
)
