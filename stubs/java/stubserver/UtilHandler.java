// Stand-in for the back end's answers to the util area's requests (the common block / ignore /
// unblock dialogs, payment packages, payment tracking, doorstep collection requests, the NRI
// auto-renewal and the relationship manager's WhatsApp track): routes of StubServer on the sample
// members. Block and ignore lists are kept on the member's own entry ("blocked", "ignored"), as
// ProfileActionsHandler keeps them, so StubServer.startForApp starts them afresh.
package stubserver;

import static stubserver.StubServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public final class UtilHandler {
    private UtilHandler() {
    }

    /** Adds this handler's routes to StubServer. */
    public static void register() {
        // 1261 {blocked_profile, id}, 1262 {unblock_profile, id}: the id is DATA1.
        StubServer.routes.put("/appsapi/block.php", form -> list(form, "blocked", form.get("DATA1"), true));
        StubServer.routes.put("/appsapi/unblockprofile.php", form -> list(form, "blocked", form.get("DATA1"), false));
        // IGNORED_PROFILE {id} and IGNORE_MULTIPLE_DELETE {id}: the id is DATA0.
        StubServer.routes.put("/appsapi/ignore.php", form -> list(form, "ignored", form.get("DATA0"), true));
        StubServer.routes.put("/appsapi/deleteignore.php", form -> list(form, "ignored", form.get("DATA0"), false));
        StubServer.routes.put("/appsapi/photoallow.php", form -> list(form, "photoAllowed", form.get("DATA0"), true));
        StubServer.routes.put("/appsapi/paymentpackages.php", UtilHandler::paymentPackages);
        StubServer.routes.put("/appsapi/paymenttrack.php", UtilHandler::paymentTrack);
        // The payments host's doorstep page: the collection request is kept on the member ("doorstep").
        StubServer.routes.put("/payments/doorsteppayment.php", form -> keep(form, "doorstep",
                form.getOrDefault("PACKAGEID", "") + "~" + form.getOrDefault("ADDRESS", "") + "~" + form.getOrDefault("CITY", "") + "~" + form.getOrDefault("PHONE", "")));
        // 1340: a paid member outside India continues with auto-renewal; 1400: the viewed profile (DATA0).
        StubServer.routes.put("/appsapi/autorenewalnri.php", UtilHandler::autoRenewal);
    }

    /** Service 1111: the gateways open to the member (all card schemes on), its helpline and contact. */
    static JsonObject paymentPackages(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
            if (member == null) {
                return result(2, 1);
            }
            JsonObject answer = result(1, 0);
            JsonObject citrus = new JsonObject();
            citrus.addProperty("WAPREGIONALFLAG", 0);
            citrus.addProperty("DISABLENETBANKINGLIST", "");
            for (String k : new String[]{"CITRUSPAYGATEWAYSTATUS", "CITRUSPAYDEBITCARDSTATUS", "CITRUSPAYCREDITCARDSTATUS",
                    "CITRUSPAYNETBANKINGSTATUS", "JUSPAYCREDITCARDSTATUS", "JUSPAYDEBITCARDSTATUS"}) {
                citrus.addProperty(k, 1);
            }
            JsonObject cards = new JsonObject();
            for (String k : new String[]{"MASTERCARDSTATUS", "VISACARDSTATUS", "MASTEROCARDSTATUS", "AMEXCARDSTATUS", "DISCOVERCARDSTATUS"}) {
                cards.addProperty(k, 1);
            }
            JsonArray list = new JsonArray();
            list.add(cards);
            citrus.add("CITRUSPAYCREDITCARDLIST", list);
            citrus.add("CITRUSPAYDEBITCARDLIST", list.deepCopy());
            answer.add("CITRUSPAY", citrus);
            JsonObject help = new JsonObject();
            help.addProperty("PHONENO1", "1800-000-000");
            answer.add("PAYMENTHELPLINE", help);
            answer.addProperty("REMOVALFLAG", 0);
            answer.addProperty("RAZORPAYUPI", 0);
            if (member.has("phone")) {
                answer.addProperty("MOBILENO", member.get("phone").getAsString());
            }
            // The packages, priced in the member's currency (rupees in India, dollars elsewhere).
            boolean india = "INDIA".equals(member.get("country").getAsString());
            JsonArray packages = new JsonArray();
            for (JsonElement e : StubServer.data().getAsJsonObject("payments").getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.add("PACKAGEID", p.get("id"));
                out.add("PACKAGETYPE", p.get("type"));
                out.add("PACKAGENAME", p.get("name"));
                out.add("PACKAGEDURATION", p.get("duration"));
                int price = p.get(india ? "inr" : "usd").getAsInt();
                out.addProperty("PACKAGEPRICE", price);
                out.addProperty("WITHCURRENCY", (india ? "Rs " : "US$ ") + price);
                packages.add(out);
            }
            answer.add("PACKAGES", packages);
            return answer;
        }
    }

    /** Service 1219: a payment step of the member, kept on its entry ("paymentTrack": DATA0~DATA1). */
    static JsonObject paymentTrack(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
            if (member == null) {
                return result(2, 1);
            }
            ProfileActionsHandler.array(member, "paymentTrack").add(form.getOrDefault("DATA0", "") + "~" + form.getOrDefault("DATA1", ""));
            return result(1, 0);
        }
    }

    /** Keeps value in the member's list of that name; an unknown member is error 1. */
    static JsonObject keep(Map<String, String> form, String name, String value) {
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
            if (member == null) {
                return result(2, 1);
            }
            ProfileActionsHandler.array(member, name).add(value);
            return result(1, 0);
        }
    }

    /** Service 1340: only a paid member outside India has a membership to renew; it is marked "autoRenewal". */
    static JsonObject autoRenewal(Map<String, String> form) {
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
            if (member == null || !member.has("memberType") || !"P".equals(member.get("memberType").getAsString())
                    || "INDIA".equals(member.get("country").getAsString())) {
                JsonObject refused = result(2, 1);
                refused.addProperty("MESSAGE", "No membership to renew");
                return refused;
            }
            member.addProperty("autoRenewal", true);
            JsonObject answer = result(1, 0);
            answer.addProperty("MESSAGE", "Your membership continues with auto-renewal");
            return answer;
        }
    }

    /** Adds the profile to (or takes it off) the member's list of that name. */
    static JsonObject list(Map<String, String> form, String name, String profileId, boolean add) {
        synchronized (StubServer.class) {
            JsonObject member = StubServer.member(form.getOrDefault("ID", ""));
            JsonObject target = profileId == null ? null : StubServer.member(profileId);
            if (member == null || target == null) {
                return result(2, 1);
            }
            JsonArray items = ProfileActionsHandler.array(member, name);
            JsonPrimitive id = new JsonPrimitive(target.get("matriId").getAsString());
            items.remove(id);
            if (add) {
                items.add(id);
            }
            return result(1, 0);
        }
    }
}
