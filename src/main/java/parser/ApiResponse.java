package parser;

import java.util.LinkedHashMap;

/**
 * A general reply of the back end (service named by the request): the income currencies by
 * country for currencyload (country key -> "CODE - Name").
 */
public class ApiResponse extends ApiResponse3 {
    public IncomeCurrency INCOMECURRENCYHASH;

    /** The caste lists by category ("religion|mother tongue" key -> caste key -> name). */
    public static final class CasteList {
        public static final class CasteCategory {
            public String CATEGORY;
            public java.util.LinkedHashMap<String, String> CASTE;
        }
    }

    public static final class IncomeCurrency {
        public LinkedHashMap<String, String> CURRENCY;
    }
}
