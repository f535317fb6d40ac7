package parser;

/** The intermediate page answer: the same call-patching details as CallIntermediateParser. */
public class InterMediateParser extends CallIntermediateParser {
}
