// Stands in for the app's API and ad servers; the class comment below says what it serves.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the app's API server (app.api.example/jiuapi: item lists, search, categories, tab
 * titles, hot keywords, shops, banners, an item and its price comparison), the ad server
 * (ads.example/api/show.php), the image hosts and the advertised app's download. Answers from
 * stubs/catalogue.json, filtering by list, id, keyword or type code and page. start() runs it once
 * per JVM on 127.0.0.1 and makes it the JVM's HTTP proxy, so the app's own URLs reach it.
 */
public final class StubApiServer implements HttpHandler
{
	static final int PAGE_SIZE = 20; // pages 0 and 1 are both the first page
	private final JSONObject catalogue;
	private final int port;
	private final byte[] png;
	private final byte[] apk = new byte[32 * 1024];

	private StubApiServer(JSONObject catalogue, int port) throws IOException
	{
		this.catalogue = catalogue;
		this.port = port;
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 0xff6600);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		this.png = out.toByteArray();
	}

	/** Starts the server once per JVM (the port is kept in a system property, as test sandboxes load this class again). */
	public static synchronized int start()
	{
		String running = System.getProperty("stubserver.port");
		if (running != null) return Integer.parseInt(running);
		try
		{
			JSONObject catalogue = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/catalogue.json")), "UTF-8"));
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
			int port = server.getAddress().getPort();
			server.createContext("/", new StubApiServer(catalogue, port));
			server.start();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(port));
			System.setProperty("stubserver.port", String.valueOf(port));
			return port;
		}
		catch (Exception e)
		{
			throw new IllegalStateException("stub server not started", e);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
		try
		{
			String path = exchange.getRequestURI().getPath();
			Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
			String id = q.containsKey("id") ? q.get("id") : "";
			JSONArray list;
			if (path.endsWith("/list.php")) list = items(q.get("list"), id, q.get("keyword"));
			else if (path.endsWith("/similar.php")) list = catalogue.getJSONObject("similar").optJSONArray(id);
			else if (path.endsWith("/category.php")) list = where(catalogue.getJSONArray("categories"), "parent", id);
			else if (path.endsWith("/titles.php")) list = catalogue.getJSONObject("titles").optJSONArray(String.valueOf(q.get("list")));
			else if (path.endsWith("/shop.php")) list = catalogue.getJSONArray("shops");
			else if (path.endsWith("/banner.php")) list = catalogue.getJSONArray("banners");
			else if (path.equals("/api/show.php")) list = ads();
			else if (path.equals("/files/app.apk"))
			{
				send(exchange, 200, "application/vnd.android.package-archive", apk);
				return;
			}
			else if (path.matches(".*\\.(png|jpg|jpeg|gif)"))
			{
				send(exchange, 200, "image/png", png);
				return;
			}
			else
			{
				send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
				return;
			}
			JSONObject body = new JSONObject().put("list", page(list == null ? new JSONArray() : list, q.get("page")));
			send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes("UTF-8"));
		}
		catch (Exception e)
		{
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
		}
	}

	// list=search: title contains the keyword or the type code (cid) equals it; list=item: the item
	// with the id; else the items tagged with the list ("mode2") or the list and id ("mode7:1"); a
	// list asked without an id takes every id.
	private JSONArray items(String list, String id, String keyword) throws Exception
	{
		JSONArray all = catalogue.getJSONArray("items"), found = new JSONArray();
		for (int i = 0; i < all.length(); i++)
		{
			JSONObject item = all.getJSONObject(i);
			boolean match = false;
			if ("search".equals(list))
				match = keyword != null && keyword.length() > 0
						&& (item.getString("title").contains(keyword) || item.getString("cid").equals(keyword));
			else if ("item".equals(list))
				match = item.getString("id").equals(id);
			else
			{
				JSONArray tags = item.getJSONArray("lists");
				for (int t = 0; t < tags.length(); t++)
				{
					String tag = tags.getString(t);
					match |= tag.equals(list) || tag.equals(list + ":" + id) || (id.length() == 0 && tag.startsWith(list + ":"));
				}
			}
			if (match) found.put(item);
		}
		return found;
	}

	private static JSONArray where(JSONArray all, String key, String value) throws Exception
	{
		JSONArray found = new JSONArray();
		for (int i = 0; i < all.length(); i++)
			if (value.equals(all.getJSONObject(i).optString(key))) found.put(all.get(i));
		return found;
	}

	// ads whose url is a path point at this server (the download client does not use the proxy)
	private JSONArray ads() throws Exception
	{
		JSONArray all = catalogue.getJSONArray("ads"), ads = new JSONArray();
		for (int i = 0; i < all.length(); i++)
		{
			JSONObject ad = new JSONObject(all.getJSONObject(i).toString());
			if (ad.getString("url").startsWith("/")) ad.put("url", "http://127.0.0.1:" + port + ad.getString("url"));
			ads.put(ad);
		}
		return ads;
	}

	private static JSONArray page(JSONArray list, String page) throws Exception
	{
		int p = page == null ? 0 : Integer.parseInt(page);
		int from = (Math.max(p, 1) - 1) * PAGE_SIZE;
		JSONArray part = new JSONArray();
		for (int i = from; i < Math.min(list.length(), from + PAGE_SIZE); i++) part.put(list.get(i));
		return part;
	}

	private static Map<String, String> query(String raw) throws Exception
	{
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null)
			for (String pair : raw.split("&"))
			{
				String[] kv = pair.split("=", 2);
				q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		return q;
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
