package renlenor.renlenor

/**
 * A JSON object exchanged with the GraphQL server, held as its fields; ServerOperationAdapter reads and
 * writes it.
 */
data class ServerOperation(val fields: Map<String, Any?>)
