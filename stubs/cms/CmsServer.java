/*
 * Stand-in for the servers that can't be had here, the CMS (video-cms.example) and the score feed
 * (m.188bifen.com): one HTTP server, reached through the JVM's HTTP proxy, answering from a
 * tab-separated data file (user, news, channel and match lines) and from what it is sent.
 */
package cms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CmsServer {

	private static final String[] MATCH_FIELDS = { "start_time", "league", "match_mins", "team_a",
			"bifen_a", "bifen_b", "team_b" };

	private final Map<String, String> passwords = new HashMap<>();
	private final Map<String, String[]> news = new LinkedHashMap<>();
	private final JSONArray channels = new JSONArray();
	private final JSONArray matches = new JSONArray();
	/** token -> user name */
	private final Map<String, String> tokens = new HashMap<>();
	/** user name -> ids of its favourites, in the order saved */
	private final Map<String, List<String>> favourites = new HashMap<>();
	private final HttpServer server;
	/** The path of each request it was sent, in order. */
	public final List<String> paths = Collections.synchronizedList(new ArrayList<>());

	public CmsServer(String dataFile) throws Exception {
		for (String line : Files.readAllLines(Paths.get(dataFile))) {
			String[] f = line.split("\t");
			if (f[0].equals("user")) {
				passwords.put(f[1], f[2]);
			} else if (f[0].equals("news")) {
				news.put(f[1], f);
			} else if (f[0].equals("channel")) {
				channels.put(new JSONObject().put("id", f[1]).put("name", f[2]));
			} else if (f[0].equals("match")) {
				JSONObject match = new JSONObject();
				for (int i = 0; i < MATCH_FIELDS.length; i++) {
					match.put(MATCH_FIELDS[i], f[i + 1]);
				}
				matches.put(match);
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			paths.add(path);
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) {
					form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
				}
			}
			Object answer = answer(path, form);
			byte[] bytes = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Object answer(String path, Map<String, String> form) throws Exception {
		String user = tokens.get(form.get("token"));
		List<String> saved = user == null ? new ArrayList<>()
				: favourites.computeIfAbsent(user, k -> new ArrayList<>());
		String id = form.get("id");
		switch (path) {
		case "/member/login":
			String name = form.get("username");
			if (!passwords.containsKey(name) || !passwords.get(name).equals(form.get("password"))) {
				return new JSONObject().put("error", "用户名或密码错误");
			}
			String token = UUID.randomUUID().toString();
			tokens.put(token, name);
			return new JSONObject().put("username", name).put("token", token);
		case "/member/favorite":
			JSONArray list = new JSONArray();
			for (String savedId : saved) {
				list.put(newsJson(news.get(savedId)));
			}
			return list;
		case "/api/add_favorite":
			if (user == null || !news.containsKey(id)) {
				return new JSONObject().put("error", user == null ? "请先登录" : "资讯不存在");
			}
			if (!saved.contains(id)) {
				saved.add(id);
			}
			return new JSONObject().put("result", 1);
		case "/member/is_favor":
			return new JSONObject().put("is_favor", saved.contains(id) ? 1 : 0);
		case "/api/load_channel_info":
			return channels;
		case "/content/list_data":
		case "/content/list_hot":
			List<String[]> ordered = new ArrayList<>(news.values());
			if (path.endsWith("hot")) {
				ordered.sort((a, b) -> Integer.parseInt(b[3]) - Integer.parseInt(a[3]));
			}
			JSONArray all = new JSONArray();
			for (String[] n : ordered) {
				all.put(newsJson(n));
			}
			return all;
		case "/json/zuqiu.htm":
			return matches;
		}
		return null;
	}

	private static JSONObject newsJson(String[] n) throws Exception {
		return new JSONObject().put("id", n[1]).put("title", n[2]);
	}
}
