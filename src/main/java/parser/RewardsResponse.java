/*
 * Holds a member's reward points, the offered rewards and the offers already availed. RewardItem
 * and AvailedOffer each nest a RewardOffer with titles, prices, discount and expiry texts.
 * REWARDID and REWARDLANDINGTYPE appear at the top level, on the entries and inside RewardOffer,
 * so each level holds its own value.
 */
package parser;

import java.util.ArrayList;

public final class RewardsResponse extends ApiResponse3 {

    public String ERRMSG;

    public String MESSAGE;

    /**
     * Points and prices are strings throughout, so any arithmetic needs parsing first. For
     * example, Integer.parseInt on REWARDSPOINTS throws on null or non-numeric text.
     */
    public String REWARDSPOINTS;

    public ArrayList<RewardItem> REWARDS;

    public ArrayList<AvailedOffer> AVAILEDOFFERS;

    public String REWARDID;

    public String REWARDLANDINGTYPE;

    public static final class AvailedOffer {
        public String REWARDID;

        /**
         * AvailedOffer adds a coupon code, availed content and a date alongside the offer it
         * wraps.
         */
        public String COUPONCODE;

        public String REWARDDISPOINTS;

        public String REWARDLANDINGTYPE;

        public String REWARDOFFERIMAGE;

        public String AVAILEDCONTENT;

        public String WEBVIEWURL;

        public String AVAILEDDATE;

        public String TOLLFREENO;

        public RewardOffer REWARDOFFER;
    }

    public static final class RewardItem {
        public RewardOffer REWARDOFFER;

        public String REWARDSPAYURL;

        public String REWARDOFFERCONTENT;

        public String REWARDNAME;

        public String REWARDOFFERPOINTS;

        public String REWARDID;
    }

    public static final class RewardOffer {
        public String REWARDLANDINGTYPE;

        public String REWARDOFFERTITLE1;

        public String REWARDOFFERTITLE2;

        public String REWARDOFFERTITLE3;

        public String REWARDOFFERIMAGE;

        public String REWARDBENEFITS;

        public String REWARDBENEFITPRICE;

        public String REWARDDISCOUNT;

        public String REWARDDISPOINTS;

        public String REWARDBENEFITPKGLIST;

        public String REWARDOVERALLBENEFIT;

        public String OFFEREXPIRESIN;

        public String CURRENCYTYPE;

        public String OFFERPRICE;

        public String UPSELID;

        public String ACTUALPRICE;

        public String ALREADYPAID;

        public String TIMERFLAG;

        public String WEBVIEWURL;
    }
}
