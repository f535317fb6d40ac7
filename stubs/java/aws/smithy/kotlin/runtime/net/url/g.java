// Stand-in for smithy's Url under its R8 name g: b is its builder; b.b(builder, text) sets the text
// and builds the url.
package aws.smithy.kotlin.runtime.net.url;

public final class g {
    public final String text;

    public g(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    public static final class b {
        public String text;

        public static g b(b builder, String text) {
            builder.text = text;
            return new g(text);
        }
    }
}
