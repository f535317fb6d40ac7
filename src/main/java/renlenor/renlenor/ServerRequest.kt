package renlenor.renlenor

/**
 * A JSON object exchanged with the GraphQL server, held as its fields; ServerRequestAdapter reads and
 * writes it.
 */
data class ServerRequest(val fields: Map<String, Any?>)
