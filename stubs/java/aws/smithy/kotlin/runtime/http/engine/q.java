// Stand-in for smithy's ProxySelector under its R8 name q: b(url) picks the proxy for a url.
package aws.smithy.kotlin.runtime.http.engine;

import aws.smithy.kotlin.runtime.net.url.g;

public interface q {
    p b(g url);
}
