/*
 * Builds a MissionRemoteService as a dynamic proxy, so no interface method has its own code. Each
 * call turns its non-null arguments into name=value form pairs named after the method's
 * parameters. It POSTs them to baseUrl + "/" + method name and returns the response body as the
 * call's String result. One HttpClient, created in create, is shared by every call made through
 * the returned service.
 */
package com.aj.module.proj.mission.remote.client;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.StringJoiner;

/**
 * Sends each call of {@link MissionRemoteService} to the mission module as one form POST.
 */
public class MissionRemoteServiceClient {

    /**
     * @param baseUrl base URL of the mission module, e.g. http://localhost:8080/mission
     * @return the service whose calls go there
     */
    public static MissionRemoteService create(String baseUrl) {
        HttpClient http = HttpClient.newHttpClient();
        return (MissionRemoteService) Proxy.newProxyInstance(MissionRemoteService.class.getClassLoader(),
            new Class<?>[] {MissionRemoteService.class}, (proxy, method, args) -> {
                StringJoiner form = new StringJoiner("&");
                for (int i = 0; i < args.length; i++) {
                    // A List argument adds one pair per non-null element under the same name, so
                    // orderColumn [a, b] becomes orderColumn=a&orderColumn=b; any other argument
                    // is treated as a one-element list.
                    for (Object value : args[i] instanceof List ? (List<?>) args[i] : Collections.singletonList(args[i])) {
                        if (value != null) {
                            // The parameter's declared name is used only when the class file keeps
                            // it (javac -parameters); otherwise reflection gives arg0, arg1 and so
                            // on. URLEncoder writes a space as "+", and each Date, java.sql.Date
                            // included, is cut to its day in the default time zone.
                            form.add(method.getParameters()[i].getName() + "=" + URLEncoder.encode(value instanceof Date
                                ? new SimpleDateFormat("yyyy-MM-dd").format(value) : value.toString(), "UTF-8"));
                        }
                    }
                }
                HttpResponse<String> response = http.send(HttpRequest.newBuilder(URI.create(baseUrl + "/" + method.getName()))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build(), HttpResponse.BodyHandlers.ofString());
                // Only exactly 200 counts as success; any other status, even another 2xx, throws
                // with the method name, status and body.
                if (response.statusCode() != 200) {
                    throw new Exception(method.getName() + " failed: HTTP " + response.statusCode() + " " + response.body());
                }
                return response.body();
            });
    }
}
