package renlenor.renlenor

/**
 * A JSON object exchanged with the GraphQL server, held as its fields; ServerCommandAdapter reads and
 * writes it.
 */
data class ServerCommand(val fields: Map<String, Any?>)
