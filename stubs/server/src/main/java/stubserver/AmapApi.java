// Part of the backend stand-in (see StubServer): AMap's web service (restapi.amap.com) as the served
// AMap search SDK 6.9.2 reaches it for GeocodeSearch.getFromLocationAsyn (PushVideoLocationActivity):
// - POST /v3/geocode/regeo (output=json, location="lng,lat", radius): the district of the seed city
//   tree ("cities") whose centre (seed "district_centers") is nearest to the point, within 50 km;
//   farther away the address is empty. Answers AMap's JSON: status "1" and regeocode{formatted_address,
//   addressComponent{country, province, city, district, adcode}}; a bad location is status "0".
// Other /v3/ calls (the SDK's key check) are not served: the SDK goes on without them.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AmapApi implements Area {

    static final double MAX_KM = 50;

    @Override
    public void register(Router r, StubServer s) {
        final Seed seed = s.seed();

        r.on("/v3/geocode/regeo", req -> {
            String[] p = req.str("location").split(",");
            double lng;
            double lat;
            try {
                lng = Double.parseDouble(p[0].trim());
                lat = Double.parseDouble(p[1].trim());
            } catch (RuntimeException e) {
                return Reply.json(Json.obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000"));
            }
            JsonObject best = null;
            double bestKm = MAX_KM;
            for (JsonElement e : seed.list("district_centers")) {
                JsonObject c = e.getAsJsonObject();
                double km = VideoApi.distanceKm(String.valueOf(lat), String.valueOf(lng),
                        c.get("lat").getAsString(), c.get("lng").getAsString());
                if (km >= 0 && km <= bestKm) {
                    best = c;
                    bestKm = km;
                }
            }
            String province = "";
            String city = "";
            String district = "";
            String adcode = "";
            if (best != null) {
                adcode = best.get("adcode").getAsString();
                JsonObject county = seed.find("cities.county_list", "code", adcode);
                JsonObject c = county == null ? null : seed.find("cities.city_list", "id", county.get("pid").getAsString());
                JsonObject pr = c == null ? null : seed.find("cities.province_list", "id", c.get("pid").getAsString());
                district = county == null ? "" : county.get("name").getAsString();
                city = c == null ? "" : c.get("name").getAsString();
                province = pr == null ? "" : pr.get("name").getAsString();
            }
            String formatted = province + (city.equals(province) ? "" : city) + district;
            Map<String, Object> component = Json.obj("country", best == null ? "" : "中国", "province", province,
                    "city", city, "district", district, "adcode", adcode);
            return Reply.json(Json.obj("status", "1", "info", "OK", "infocode", "10000",
                    "regeocode", Json.obj("formatted_address", formatted, "addressComponent", component)));
        });
    }
}
