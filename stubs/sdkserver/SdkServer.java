/*
 * Stand-in for the SDK's server (sign-in, billing, ads, stats) on 127.0.0.1 at the port of the
 * manifest's PPAY_SERVER: it answers each request, serves its images as solid colours, and prints
 * and keeps every request. Billing never takes payment: every order is answered unpaid.
 */
package sdkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Every path outside img/ is recorded and answered as JSON with error 0 and data for ad, login,
 * pay, logout, role or stat, and with error 1 for any other service. Login derives the uid from
 * the hash of the imei, within 1 to 99999999, so the same device gets the same ids on every run.
 */
public class SdkServer {

	public static final int PORT = 18765;
	public static final int UNPAID = 5001;
	private static final String BASE = "http://127.0.0.1:" + PORT + "/";

	// every request received, as "service body"
	public final List<String> received = new CopyOnWriteArrayList<String>();
	private HttpServer mServer;

	public static void main(String[] args) throws IOException {
		new SdkServer().start();
		System.out.println("SdkServer listening on " + BASE);
	}

	public SdkServer start() throws IOException {
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		mServer.createContext("/", this::handle);
		mServer.start();
		return this;
	}

	public void stop() {
		mServer.stop(0);
	}

	// the billing service's status for an order
	protected int payStatus(JsonObject order) {
		return UNPAID;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String service = exchange.getRequestURI().getPath().substring(1);
		byte[] reply;
		if (service.startsWith("img/")) {
			reply = png(service);
		} else {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			received.add(service + " " + body);
			System.out.println("SdkServer " + service + " " + body);
			JsonObject answer = new JsonObject();
			JsonElement data = data(service, JsonParser.parseString(body).getAsJsonObject());
			answer.addProperty("error", data == null ? 1 : 0);
			answer.add("data", data);
			reply = answer.toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(200, reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}

	private JsonElement data(String service, JsonObject request) {
		switch (service) {
		case "ad": {
			JsonObject ad = new JsonObject();
			ad.addProperty("icon", BASE + "img/icon_" + request.get("ad_id").getAsString() + ".png");
			JsonObject data = new JsonObject();
			data.addProperty("is_success", true);
			data.add("ad", ad);
			return data;
		}
		case "login": {
			int uid = 1 + (request.get("imei").getAsString().hashCode() & 0x7fffffff) % 99999999;
			JsonObject ad = new JsonObject();
			ad.addProperty("sk_id", "sk" + uid);
			ad.addProperty("close_img", BASE + "img/close.png");
			ad.addProperty("horizontal_img", BASE + "img/horizontal_" + uid + ".png");
			ad.addProperty("vertical_img", BASE + "img/vertical_" + uid + ".png");
			ad.addProperty("jump_url", BASE + "img/landing_" + uid + ".png");
			JsonObject data = new JsonObject();
			data.addProperty("openUid", uid);
			data.addProperty("token", UUID.randomUUID().toString());
			data.add("ad", ad);
			return data;
		}
		case "pay":
			return new JsonPrimitive(payStatus(request.getAsJsonObject("order")));
		case "logout":
		case "role":
		case "stat":
			return JsonNull.INSTANCE;
		default:
			return null;
		}
	}

	private static byte[] png(String name) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(new Color(name.hashCode() & 0xFFFFFF));
		g.fillRect(0, 0, 64, 64);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
