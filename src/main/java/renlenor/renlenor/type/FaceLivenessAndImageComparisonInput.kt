/*
 * Links a liveness session to a source image and scenario number, with every field defaulting to
 * Absent.
 */
package renlenor.renlenor.type

import com.apollographql.apollo3.api.Optional

data class FaceLivenessAndImageComparisonInput(
  val sessionId: Optional<String?> = Optional.Absent,
  val sourceImage: Optional<String?> = Optional.Absent,
  val scenarioType: Optional<Int?> = Optional.Absent,
)
