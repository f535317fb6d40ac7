// Stand-in for the back end's web-apps payment endpoints: the payment page's data, the UPI order
// (service 1383, priced from the payments catalogue), the UPI payment check (1384) and the reward of a paid package. No payment is ever
// received here: the check answers unpaid; a reward is given only with the package a paid sample
// member's data names. The delete-profile page (web-apps page 34, whatever segment follows): its form
// takes the member's id and password and, when they match, the member leaves the data and its
// sessions end.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

public final class WebAppsHandler {
    /** The error code of a payment the gateway never confirmed. */
    public static final int ERR_NOT_PAID = 3;

    private WebAppsHandler() {
    }

    /** Adds this handler's routes to StubServer. */
    public static void register() {
        StubServer.routes.put("/webapps/payment", WebAppsHandler::paymentPage);
        StubServer.routes.put("/webapps/34/", WebAppsHandler::deleteProfilePage);
        StubServer.routes.put("/appsapi/upiorder.php", WebAppsHandler::order);
        StubServer.routes.put("/appsapi/upiverify.php", WebAppsHandler::verify);
        StubServer.routes.put("/appsapi/rewardsdetail.php", WebAppsHandler::reward);
    }

    /** The payment page: the member it is for (ID). */
    private static JsonObject paymentPage(Map<String, String> form) {
        JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
        JsonObject page = result(member == null ? 2 : 1, member == null ? 1 : 0, "PAGE", "payment");
        page.addProperty("MATRIID", form.getOrDefault("ID", ""));
        return page;
    }

    /** The delete-profile page; its form sent (ID, PASSWORD) deletes the member, a wrong pair is error 1. */
    private static JsonObject deleteProfilePage(Map<String, String> form) {
        if (!form.containsKey("ID") || !form.containsKey("PASSWORD")) {
            return result(1, 0, "PAGE", "deleteprofile");
        }
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.get("ID"));
            if (member == null || !form.get("PASSWORD").equals(StubServer.str(member, "password"))) {
                return result(2, 1, "ERRMESSAGE", "Wrong member ID or password");
            }
            StubServer.data().getAsJsonArray("members").remove(member);
            StubServer.endSessions(StubServer.str(member, "matriId"));
        }
        return result(1, 0, "PAGE", "deleted");
    }

    /** Service 1383 (DATA0 package, DATA1 addon, DATA2 gateway label, DATA3 recurring): a Razorpay order. */
    private static JsonObject order(Map<String, String> form) {
        String id = form.getOrDefault("ID", "");
        if (StubServer.member(id) == null) {
            return result(2, 1, "ERRMESSAGE", "Unknown member");
        }
        // The package's price in the member's currency, as the packages list gives it, in its smallest unit (Razorpay's amount).
        boolean india = "INDIA".equals(StubServer.str(StubServer.member(id), "country"));
        JsonObject pkg = StubServer.paymentPackage(form.getOrDefault("DATA0", ""));
        if (pkg == null) {
            return result(2, 1, "ERRMESSAGE", "Unknown package");
        }
        JsonObject order = result(1, 0, "PAYMODE", "RAZORPAY");
        order.addProperty("TXN_AMOUNT", String.valueOf(pkg.get(india ? "inr" : "usd").getAsInt() * 100));
        order.addProperty("CURRENCY", india ? "INR" : "USD");
        order.addProperty("ORDER_ID", "order_" + id + "_" + form.getOrDefault("DATA0", "0"));
        order.addProperty("CUST_ID", id);
        return order;
    }

    /** Service 1384: no gateway confirms a payment here, so every check is unpaid. */
    private static JsonObject verify(Map<String, String> form) {
        return result(2, ERR_NOT_PAID, "MESSAGE", "Payment not received");
    }

    /** REWARDS_DETAIL (UPGRADEREWARDID): the reward of the paid member's own package, else error 1. */
    private static JsonObject reward(Map<String, String> form) {
        JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
        JsonObject payments = StubServer.data().getAsJsonObject("payments");
        String rewardId = form.getOrDefault("UPGRADEREWARDID", "");
        if (member != null && member.has("packageId") && member.has("memberType") && "P".equals(member.get("memberType").getAsString())) {
            JsonObject p = StubServer.paymentPackage(member.get("packageId").getAsString());
            if (p != null && rewardId.equals(p.get("reward").getAsString())) {
                JsonObject answer = result(1, 0, "MESSAGE", payments.getAsJsonObject("rewards").get(rewardId).getAsString());
                answer.addProperty("REWARDID", rewardId);
                return answer;
            }
        }
        return result(2, 1, "ERRMSG", "No reward for this member");
    }

    private static JsonObject result(int code, int err, String key, String value) {
        JsonObject o = StubServer.result(code, err);
        o.addProperty(key, value);
        return o;
    }
}
