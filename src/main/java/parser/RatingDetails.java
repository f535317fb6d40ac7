/*
 * Holds the texts of a rating block as strings: a header, two content lines, a call to action, a
 * date and a source.
 */
package parser;

import java.io.Serializable;

public final class RatingDetails implements Serializable {

    public String RATINGHEADER;

    public String RATINGCONTENT1;

    public String RATINGCONTENT2;

    public String RATINGCTA;

    public String RATINGDATE;

    public String RATINGSOURCE;
}
