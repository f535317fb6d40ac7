// Stand-in for the AWS smithy-kotlin URL builder class under its R8 name s: its builder a, whose
// b(text) appends text to the URL part being built.
package aws.smithy.kotlin.runtime.net.url;

public final class s {
    public static class a {
        private final StringBuilder text = new StringBuilder();

        public void b(String part) {
            text.append(part);
        }

        @Override
        public String toString() {
            return text.toString();
        }
    }
}
