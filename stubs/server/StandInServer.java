/*
 * Server stand-in. It stands for every server the app talks to and that cannot be had here: the IPTV panel
 * (licence check, server time, content index and list), the VOD API, the link resolver, the per-channel EPG
 * files, TMDB, the image hosts and the stream hosts. One JDK HttpServer on 127.0.0.1; every answer is computed
 * from the files under stubs/data. The panel's init/access and init/activation always refuse (HTTP 403).
 * Paths and answers: stubs/server/README.md. Start: stubs/server/run.sh [port] (default 8080).
 */
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class StandInServer {

    // ---------------------------------------------------------------- start

    public static void main(String[] args) throws IOException {
        String envPort = System.getenv("STUB_PORT");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : envPort != null ? Integer.parseInt(envPort) : 8080;
        String envData = System.getenv("STUB_DATA");
        Path data = Path.of(args.length > 1 ? args[1] : envData != null ? envData : "stubs/data");
        HttpServer server = start(port, data);
        System.out.println("stand-in listening on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ (data " + data.toAbsolutePath().normalize() + ")");
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port) and returns it running. */
    public static HttpServer start(int port, Path data) throws IOException {
        System.setProperty("java.awt.headless", "true");
        StandInServer stub = new StandInServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        return server;
    }

    // ---------------------------------------------------------------- data

    final Properties settings = new Properties();
    final List<Map<String, String>> countries, languages, genres, channels, schedule;
    final List<Map<String, String>> vodGenres, vodLanguages, movies, series;
    final int perPage, segmentSeconds;
    final String apiToken;

    StandInServer(Path data) throws IOException {
        try (Reader r = Files.newBufferedReader(data.resolve("settings.properties"), StandardCharsets.UTF_8)) {
            settings.load(r);
        }
        countries = table(data, "countries.csv");
        languages = table(data, "languages.csv");
        genres = table(data, "genres.csv");
        channels = table(data, "channels.csv");
        schedule = table(data, "schedule.csv");
        vodGenres = table(data, "vod_genres.csv");
        vodLanguages = table(data, "vod_languages.csv");
        movies = table(data, "movies.csv");
        series = table(data, "series.csv");
        perPage = Integer.parseInt(settings.getProperty("per_page", "20"));
        segmentSeconds = Integer.parseInt(settings.getProperty("segment_seconds", "10"));
        apiToken = settings.getProperty("api_token");
    }

    /** A |-separated table: '#' lines are comments, the first other line names the columns. */
    static List<Map<String, String>> table(Path dir, String name) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        String[] head = null;
        for (String line : Files.readAllLines(dir.resolve(name), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cells = line.split("\\|", -1);
            if (head == null) { head = cells; continue; }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < head.length; i++) row.put(head[i].trim(), i < cells.length ? cells[i].trim() : "");
            rows.add(row);
        }
        return rows;
    }

    static List<String> list(String cell) {
        return cell == null || cell.isEmpty() ? List.of() : Arrays.asList(cell.split(";"));
    }

    static Map<String, String> byId(List<Map<String, String>> rows, String id) {
        for (Map<String, String> row : rows) if (row.get("id").equals(id)) return row;
        return null;
    }

    // ---------------------------------------------------------------- requests

    /** One request: method, path segments, query and form fields, headers, and the base URL it came to. */
    static final class Req {
        String method, path, base;
        List<String> seg;
        Map<String, String> query, form;
        Headers headers;

        String field(String... names) {
            for (String n : names) {
                String v = form.get(n);
                if (v == null) v = query.get(n);
                if (v != null) return v;
            }
            return null;
        }

        String header(String name) { return headers.getFirst(name); }
    }

    static final class Res {
        final int status; final String type; final byte[] body;
        Res(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    static Res json(int status, Object value) {
        return new Res(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    static Res json(Object value) { return json(200, value); }

    static Res text(int status, String type, String body) {
        return new Res(status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static Res notFound(String what) { return json(404, Json.o("code", 404, "message", what + " not found")); }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> out = new TreeMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Headers left out of the log line: transport only, none the app signs with. */
    static final List<String> QUIET = List.of("Host", "Connection", "Accept-encoding", "Content-length",
            "Content-type", "Accept");

    void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        Res res;
        try {
            URI uri = ex.getRequestURI();
            r.method = ex.getRequestMethod();
            r.path = uri.getPath();
            r.seg = Arrays.stream(r.path.split("/")).filter(s -> !s.isEmpty()).collect(Collectors.toList());
            r.query = decodeForm(uri.getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                r.form = decodeForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            r.headers = ex.getRequestHeaders();
            String host = r.header("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            res = route(r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = json(500, Json.o("code", 500, "message", String.valueOf(e)));
        }
        StringBuilder log = new StringBuilder("[stand-in] ").append(r.method).append(' ').append(r.path);
        if (r.query != null && !r.query.isEmpty()) log.append(" query").append(r.query);
        if (r.form != null && !r.form.isEmpty()) log.append(" form").append(r.form);
        if (r.headers != null) {
            Map<String, String> signed = new TreeMap<>();
            r.headers.forEach((k, v) -> { if (!QUIET.contains(k)) signed.put(k, String.join(",", v)); });
            if (!signed.isEmpty()) log.append(" headers").append(signed);
        }
        System.out.println(log.append(" -> ").append(res.status).append(' ').append(res.body.length).append('B'));
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(res.body); }
    }

    Res route(Req r) {
        List<String> s = r.seg;
        if (s.isEmpty()) return notFound("path");
        // The panel is served under /panel/ (its Retrofit base URL) and, as well, at the root.
        List<String> p = s.get(0).equals("panel") ? s.subList(1, s.size()) : s;
        String top = p.isEmpty() ? "" : p.get(0);
        switch (top) {
            case "init": return panelInit(r, p);
            case "contents": return panelContents(r, p);
            case "api": return vod(r, s);
            case "geturl": return getUrl(r);
            case "epg": return epg(r, s);
            case "3": return tmdb(r, s);
            case "img": case "t": return image(r.path);
            case "hls": case "src": return hls(r, s);
            case "sub": return subtitle(s);
            default: return notFound("path");
        }
    }

    // ---------------------------------------------------------------- panel

    Res panelInit(Req r, List<String> p) {
        String what = p.size() > 1 ? p.get(1) : "";
        if (what.equals("access") || what.equals("activation")) {
            // The licence check: always refused, as an HTTP error (Retrofit throws HttpException, the
            // repository emits Resource.error, splash goes on to activation and then to login, and login
            // shows "can not login"). Nothing passes it.
            return json(403, Json.o("result", Json.o("code", 403,
                    "message", "No active subscription for this device", "status", "refused")));
        }
        if (what.equals("time")) {
            // Server time for the R-Auth clock (RAuth: plain, time, unix).
            ZonedDateTime now = ZonedDateTime.now();
            return json(Json.o("plain", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    "time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")),
                    "unix", (int) now.toEpochSecond()));
        }
        return notFound("panel path");
    }

    /** contents/{index|list}/0/0/{serial}/{mac}/{applicationType}: the device fields must be there. */
    Res panelContents(Req r, List<String> p) {
        if (p.size() != 7 || p.get(4).isBlank() || p.get(5).isBlank() || !p.get(6).matches("\\d+")) {
            return json(400, Json.o("code", 400, "message", "device serial, mac and application type required"));
        }
        return p.get(1).equals("index") ? contentIndex(r) : p.get(1).equals("list") ? contentList(r) : notFound("panel path");
    }

    Res contentIndex(Req r) {
        List<Object> groups = new ArrayList<>();
        for (Map<String, String> c : countries) groups.add(group(c.get("id"), "2", c.get("sort")));
        for (Map<String, String> l : languages) if (l.get("group").equals("1")) groups.add(group(l.get("id"), "1", l.get("sort")));
        return json(Json.o("index", Json.o(
                "content_types", List.of(Json.o("id", "1", "title", "Live TV"), Json.o("id", "2", "title", "VOD")),
                "countries", countries.stream().map(c -> Json.o("code", c.get("code"), "id", c.get("id"), "name", c.get("name"))).collect(Collectors.toList()),
                "genres", genres.stream().map(g -> Json.o("id", g.get("id"), "sort", g.get("sort"), "title", g.get("title"))).collect(Collectors.toList()),
                "groups", groups,
                "languages", languages.stream().map(l -> Json.o("code", l.get("code"), "id", l.get("id"), "sort", l.get("sort"), "title", l.get("title"))).collect(Collectors.toList()),
                "vod", Json.o("api_token", apiToken, "base_url", r.base + "/api/v1/"))));
    }

    /** A group names a country (item_type 2) or a language (item_type 1); its id is the item's id. */
    static Map<String, Object> group(String id, String type, String sort) {
        return Json.o("id", id, "item_id", id, "item_type", type, "sort", sort);
    }

    Res contentList(Req r) {
        List<Object> live = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (Map<String, String> ch : channels) {
            String id = ch.get("id");
            List<Object> streams = new ArrayList<>();
            for (String q : ch.get("qualities").split(",")) {
                boolean def = q.endsWith("*");
                String title = def ? q.substring(0, q.length() - 1) : q;
                streams.add(Json.o("content_stream", r.base + "/hls/live/" + id + "/" + title + ".m3u8",
                        "default", def ? "1" : "0", "stream_title", title));
            }
            String dvr = ch.get("dvr").equals("1") ? r.base + "/hls/dvr/" + id + "/{time}/index.m3u8" : "";
            live.add(Json.o("content_id", id, "country_id", ch.get("country"),
                    "epg", Json.o("daily", r.base + "/epg/" + id + "/daily.xml", "weekly", r.base + "/epg/" + id + "/weekly.xml"),
                    "genre_id", ch.get("genre"), "image_url", r.base + "/img/channel/" + id + ".png",
                    "language_id", ch.get("language"), "streams", Json.o("dvr", dvr, "live", streams),
                    "title", ch.get("title"), "tv", tvJson(r, ch, today, today)));
        }
        return json(Json.o("live", live));
    }

    // ---------------------------------------------------------------- EPG

    static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");

    record Prog(ZonedDateTime start, ZonedDateTime stop, String title, String category, String desc) {}

    /** The channel's programmes from day `from` to day `to`, from its genre's daily template. */
    List<Prog> programmes(Map<String, String> ch, LocalDate from, LocalDate to) {
        List<Map<String, String>> day = schedule.stream().filter(e -> e.get("genre").equals(ch.get("genre")))
                .sorted(Comparator.comparing(e -> e.get("start"))).collect(Collectors.toList());
        List<Prog> out = new ArrayList<>();
        if (day.isEmpty()) return out;
        int shift = channels.indexOf(ch);
        ZoneId zone = ZoneId.systemDefault();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            for (int i = 0; i < day.size(); i++) {
                Map<String, String> e = day.get(i), named = day.get((i + shift) % day.size());
                ZonedDateTime start = d.atTime(LocalTime.parse(e.get("start"))).atZone(zone);
                ZonedDateTime stop = i + 1 < day.size() ? d.atTime(LocalTime.parse(day.get(i + 1).get("start"))).atZone(zone)
                        : d.plusDays(1).atTime(LocalTime.parse(day.get(0).get("start"))).atZone(zone);
                String title = named.get("title").replace("{n}", String.valueOf(d.getDayOfYear()));
                out.add(new Prog(start, stop, title, named.get("category"), named.get("desc")));
            }
        }
        return out;
    }

    /** The same programmes as the Tv model (content list "tv"), for the info bar. */
    Map<String, Object> tvJson(Req r, Map<String, String> ch, LocalDate from, LocalDate to) {
        List<Object> list = new ArrayList<>();
        for (Prog p : programmes(ch, from, to)) {
            list.add(Json.o("start", p.start.format(XMLTV), "stop", p.stop.format(XMLTV), "channel", ch.get("id"),
                    "title", List.of(Json.o("lang", "en", "text", p.title)), "desc", Json.o("lang", "en", "text", p.desc),
                    "category", List.of(Json.o("lang", "en", "text", p.category)), "text", "",
                    "date", Integer.parseInt(p.start.format(DateTimeFormatter.BASIC_ISO_DATE).substring(0, 8))));
        }
        return Json.o("channel", Json.o("displayName", ch.get("title"), "icon", Json.o("src", r.base + "/img/channel/" + ch.get("id") + ".png"),
                "id", ch.get("id")), "programme", list);
    }

    /** epg/{channel}/weekly.xml (days around today) and epg/{channel}/daily.xml (today): XMLTV. */
    Res epg(Req r, List<String> s) {
        Map<String, String> ch = s.size() == 3 ? byId(channels, s.get(1)) : null;
        if (ch == null) return notFound("channel");
        LocalDate today = LocalDate.now();
        boolean weekly = s.get(2).startsWith("weekly");
        LocalDate from = weekly ? today.minusDays(Long.parseLong(settings.getProperty("epg_days_before", "2"))) : today;
        LocalDate to = weekly ? today.plusDays(Long.parseLong(settings.getProperty("epg_days_after", "5"))) : today;
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stand-in\">\n");
        x.append("  <channel id=\"").append(ch.get("id")).append("\">\n    <display-name lang=\"en\">").append(xml(ch.get("title")))
                .append("</display-name>\n    <icon src=\"").append(r.base).append("/img/channel/").append(ch.get("id")).append(".png\"/>\n  </channel>\n");
        for (Prog p : programmes(ch, from, to)) {
            x.append("  <programme start=\"").append(p.start.format(XMLTV)).append("\" stop=\"").append(p.stop.format(XMLTV))
                    .append("\" channel=\"").append(ch.get("id")).append("\">\n    <title lang=\"en\">").append(xml(p.title))
                    .append("</title>\n    <desc lang=\"en\">").append(xml(p.desc)).append("</desc>\n    <category lang=\"en\">")
                    .append(xml(p.category)).append("</category>\n  </programme>\n");
        }
        return text(200, "application/xml; charset=utf-8", x.append("</tv>\n").toString());
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- VOD API

    /** api/v1/...: form POSTs; the device (mac, serial in headers or fields) and the api_token are checked. */
    Res vod(Req r, List<String> s) {
        if (s.size() < 3 || !s.get(1).equals("v1")) return notFound("api path");
        String mac = r.header("mac") != null ? r.header("mac") : r.field("mac");
        String serial = r.header("serial") != null ? r.header("serial") : r.field("serial");
        if (mac == null || mac.isBlank() || serial == null || serial.isBlank()) {
            return json(401, Json.o("code", 401, "message", "device mac and serial required"));
        }
        if (!apiToken.equals(r.field("api_token"))) return json(401, Json.o("code", 401, "message", "invalid api_token"));
        String what = s.get(2), sub = s.size() > 3 ? s.get(3) : null;
        switch (what) {
            case "genres": return vodGenres(r);
            case "languages": return vodLanguagesRes();
            case "movies":
                if (sub == null) return json(page(r, filter(r, movies), this::movieJson, "/api/v1/movies"));
                if (sub.equals("years")) return json(years(movies));
                if (sub.equals("initmovies")) return menuMovies(r);
                Map<String, String> m = byId(movies, sub);
                return m == null ? notFound("movie") : json(movieJson(r, m));
            case "series":
                if (sub == null) return json(page(r, filter(r, series), this::seriesListJson, "/api/v1/series"));
                if (sub.equals("years")) return json(years(series));
                Map<String, String> sr = byId(series, sub);
                return sr == null ? notFound("series") : json(seriesJson(r, sr, true));
            default: return notFound("api path");
        }
    }

    boolean adultGenre(String id) {
        Map<String, String> g = byId(vodGenres, id);
        return g != null && g.get("type").equals("adult");
    }

    boolean isAdult(Map<String, String> title) { return list(title.get("genres")).stream().anyMatch(this::adultGenre); }

    /** Genre list of the asked type ("type" header or field: movies, adult); names in English and Turkish. */
    Res vodGenres(Req r) {
        String type = r.header("type") != null ? r.header("type") : r.field("type");
        String want = "adult".equals(type) ? "adult" : "movies";
        return json(vodGenres.stream().filter(g -> g.get("type").equals(want)).map(g -> Json.o("id", Integer.parseInt(g.get("id")),
                "name", g.get("en"), "names", List.of(Json.o("language", "en", "name", g.get("en")), Json.o("language", "tr", "name", g.get("tr")))))
                .collect(Collectors.toList()));
    }

    /** Languages with their content flags computed from the titles. */
    Res vodLanguagesRes() {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> l : vodLanguages) {
            String id = l.get("id");
            List<Map<String, String>> ms = movies.stream().filter(m -> id.equals("0") || m.get("language").equals(id)).collect(Collectors.toList());
            boolean adult = ms.stream().anyMatch(this::isAdult);
            boolean movie = ms.stream().anyMatch(m -> !isAdult(m));
            boolean kids = ms.stream().anyMatch(m -> list(m.get("genres")).contains("223"));
            boolean ser = series.stream().anyMatch(m -> id.equals("0") || m.get("language").equals(id));
            out.add(Json.o("code", l.get("code"), "id", Integer.parseInt(id), "is_adult_content_exist", adult ? 1 : 0,
                    "is_kids_content_exist", kids ? 1 : 0, "is_movie_content_exist", movie ? 1 : 0, "is_music_content_exist", 0,
                    "is_radio_content_exist", 0, "is_series_content_exist", ser ? 1 : 0, "name", l.get("name")));
        }
        return json(out);
    }

    static List<Object> years(List<Map<String, String>> rows) {
        TreeSet<String> ys = new TreeSet<>(Comparator.reverseOrder());
        rows.forEach(m -> ys.add(m.get("year")));
        List<Object> out = new ArrayList<>(List.of(Json.o("year", "All")));
        ys.forEach(y -> out.add(Json.o("year", y)));
        return out;
    }

    /** A filter value is "no filter" when empty, 0, -1 or "all"; else a comma list, any of which matches. */
    static List<String> wanted(String v) {
        if (v == null) return List.of();
        List<String> out = new ArrayList<>();
        for (String x : v.split(",")) {
            x = x.trim();
            if (!x.isEmpty() && !x.equals("0") && !x.equals("-1") && !x.equalsIgnoreCase("all") && !x.equals("null")) out.add(x);
        }
        return out;
    }

    /**
     * Filters by genre, language, year and keyword; adult titles only when an adult genre or type=adult asks.
     * An `ids` field (the favourites, comma-separated) keeps only those titles; an empty one keeps none.
     */
    List<Map<String, String>> filter(Req r, List<Map<String, String>> rows) {
        List<String> genre = wanted(r.field("genre", "genre_id", "genres", "category"));
        List<String> lang = wanted(r.field("language", "language_id", "lang"));
        List<String> year = wanted(r.field("year", "years"));
        List<String> keyword = wanted(r.field("keyword", "search", "q", "query", "name", "title"));
        String ids = r.field("ids");
        boolean adult = "adult".equals(r.field("type")) || "adult".equals(r.header("type")) || genre.stream().anyMatch(this::adultGenre);
        return rows.stream()
                .filter(m -> isAdult(m) == adult)
                .filter(m -> ids == null || Arrays.asList(ids.split(",")).contains(m.get("id")))
                .filter(m -> genre.isEmpty() || list(m.get("genres")).stream().anyMatch(genre::contains))
                .filter(m -> lang.isEmpty() || lang.contains(m.get("language")))
                .filter(m -> year.isEmpty() || year.contains(m.get("year")))
                .filter(m -> keyword.isEmpty() || keyword.stream().anyMatch(k -> (m.get("name") + " " + m.get("original_name"))
                        .toLowerCase(Locale.ROOT).contains(k.toLowerCase(Locale.ROOT))))
                .sorted(Comparator.comparing((Map<String, String> m) -> m.get("year")).reversed()
                        .thenComparing(m -> Integer.parseInt(m.get("id"))))
                .collect(Collectors.toList());
    }

    interface ToJson { Object apply(Req r, Map<String, String> row); }

    /** A page of 20 in the paginator form (current_page, data, ..., total); "page" field, default 1. */
    Map<String, Object> page(Req r, List<Map<String, String>> rows, ToJson item, String path) {
        String pf = r.field("page");
        int page = pf == null || !pf.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(pf));
        int total = rows.size(), last = Math.max(1, (total + perPage - 1) / perPage);
        int from = Math.min((page - 1) * perPage, total), to = Math.min(page * perPage, total);
        List<Object> data = rows.subList(from, to).stream().map(m -> item.apply(r, m)).collect(Collectors.toList());
        String url = r.base + path + "?page=";
        return Json.o("current_page", page, "data", data, "first_page_url", url + 1, "from", from < to ? from + 1 : 0,
                "last_page", last, "last_page_url", url + last, "next_page_url", page < last ? url + (page + 1) : null,
                "path", r.base + path, "per_page", perPage, "prev_page_url", page > 1 ? url + (page - 1) : null,
                "to", from < to ? to : 0, "total", total);
    }

    List<Object> names(String cell) {
        return list(cell).stream().map(n -> Json.o("name", n)).collect(Collectors.toList());
    }

    List<Object> genreList(String cell) {
        List<Object> out = new ArrayList<>();
        for (String id : list(cell)) {
            Map<String, String> g = byId(vodGenres, id);
            if (g != null) out.add(Json.o("id", Integer.parseInt(id), "name", g.get("en"), "type", g.get("type")));
        }
        return out;
    }

    List<Object> subtitles(Req r, String kind, String id, String langs) {
        // the wire names a subtitle's language by its VOD language id
        return list(langs).stream().map(l -> Json.o("language", vodLanguages.stream().filter(v -> v.get("code").equals(l))
                        .map(v -> v.get("id")).findFirst().orElse(l), "url", r.base + "/sub/" + kind + "/" + id + "/" + l + ".vtt"))
                .collect(Collectors.toList());
    }

    /** MovieList.Data: also the movie detail; each source is a link for the resolver, with its subtitles. */
    Map<String, Object> movieJson(Req r, Map<String, String> m) {
        String id = m.get("id");
        List<Object> urls = new ArrayList<>();
        for (int n = 1; n <= Integer.parseInt(m.get("sources")); n++) {
            urls.add(Json.o("status", 1, "subtitle", subtitles(r, "movie", id, m.get("subtitles")),
                    "url", r.base + "/src/movie/" + id + "/" + n + ".m3u8"));
        }
        return Json.o("actors", names(m.get("actors")), "age", m.get("age"), "description", m.get("description"),
                "directors", names(m.get("director")), "duration", m.get("duration") + " min", "genres", genreList(m.get("genres")),
                "id", Integer.parseInt(id), "imdb_score", Double.parseDouble(m.get("imdb_score")),
                "language_id", Integer.parseInt(m.get("language")), "name", m.get("name"), "original_name", m.get("original_name"),
                "picture", r.base + "/img/movie/" + id + ".png", "trailer", r.base + "/hls/vod/trailer/" + id + "/720p.m3u8",
                "urls", urls, "year", m.get("year"), "imdb_id", m.get("imdb_id"), "is_fav", false);
    }

    /** Menu background trailers: the best-rated titles that are not adult (MenuMovie). */
    Res menuMovies(Req r) {
        return json(movies.stream().filter(m -> !isAdult(m))
                .sorted(Comparator.comparing((Map<String, String> m) -> Double.parseDouble(m.get("imdb_score"))).reversed())
                .limit(6).map(m -> {
                    String url = r.base + "/hls/vod/trailer/" + m.get("id") + "/720p.m3u8";
                    return Json.o("trailer", url, "stream_url", url);
                }).collect(Collectors.toList()));
    }

    Object seriesListJson(Req r, Map<String, String> s) { return seriesJson(r, s, false); }

    /** series Data; the seasons with their episodes only in the detail. Episode id = series*10000+season*100+n. */
    Map<String, Object> seriesJson(Req r, Map<String, String> s, boolean detail) {
        int id = Integer.parseInt(s.get("id"));
        List<Object> seasons = new ArrayList<>();
        if (detail) {
            for (int sn = 1; sn <= Integer.parseInt(s.get("seasons")); sn++) {
                List<Object> eps = new ArrayList<>();
                for (int en = 1; en <= Integer.parseInt(s.get("episodes")); en++) {
                    String eid = String.valueOf(id * 10000 + sn * 100 + en);
                    List<Object> urls = new ArrayList<>();
                    for (int n = 1; n <= 2; n++) {
                        urls.add(Json.o("status", 1, "subtitle", subtitles(r, "episode", eid, s.get("subtitles")),
                                "url", r.base + "/src/episode/" + eid + "/" + n + ".m3u8", "video_type", 1));
                    }
                    eps.add(Json.o("id", Integer.parseInt(eid), "season_id", id * 100 + sn, "name", s.get("name") + " S" + sn + "E" + en,
                            "episode_number", String.valueOf(en), "urls", urls, "trailer", r.base + "/hls/vod/trailer/s" + id + "/720p.m3u8",
                            "picture", r.base + "/img/episode/" + eid + ".png", "description", "Season " + sn + ", episode " + en + " of " + s.get("name") + "."));
                }
                seasons.add(Json.o("id", id * 100 + sn, "series_id", id, "number", String.valueOf(sn), "episodes", eps));
            }
        }
        return Json.o("id", id, "name", s.get("name"), "original_name", s.get("original_name"), "year", s.get("year"),
                "age", list(s.get("genres")).contains("223") ? "all" : "13+", "directors", names(s.get("director")), "actors", names(s.get("actors")),
                "trailer", r.base + "/hls/vod/trailer/s" + id + "/720p.m3u8", "picture", r.base + "/img/series/" + id + ".png",
                "description", s.get("description"), "language_id", Integer.parseInt(s.get("language")),
                "imdb_score", Integer.parseInt(s.get("imdb_score")), "imdb_id", 9200000 + id,
                "genres", genreList(s.get("genres")), "seasons", seasons, "is_fav", false);
    }

    // ---------------------------------------------------------------- link resolver

    /** geturl (field url): a source link gives its playable HLS links by quality ([{url, quality, type}]). */
    Res getUrl(Req r) {
        String url = r.field("url");
        List<Object> out = new ArrayList<>();
        if (url != null) {
            List<String> s = Arrays.stream(URI.create(url.trim()).getPath().split("/")).filter(x -> !x.isEmpty()).collect(Collectors.toList());
            if (s.size() == 4 && s.get(0).equals("src") && source(s.get(1), s.get(2))) {
                List<String> qs = Arrays.asList(settings.getProperty("vod_qualities").split(","));
                int n = Integer.parseInt(s.get(3).replace(".m3u8", ""));
                for (String q : qs.subList(Math.min(n - 1, qs.size() - 1), qs.size())) {
                    out.add(Json.o("url", r.base + "/hls/vod/" + s.get(1) + "/" + s.get(2) + "/" + q + ".m3u8", "quality", q, "type", "hls"));
                }
            } else if (!s.isEmpty() && s.get(0).equals("hls")) {
                out.add(Json.o("url", url, "quality", "auto", "type", "hls"));
            }
        }
        return json(out);
    }

    /** Whether a movie or an episode with this id exists. */
    boolean source(String kind, String id) {
        if (!id.matches("\\d+")) return false;
        if (kind.equals("movie")) return byId(movies, id) != null;
        if (!kind.equals("episode")) return false;
        int e = Integer.parseInt(id);
        Map<String, String> s = byId(series, String.valueOf(e / 10000));
        return s != null && (e / 100) % 100 >= 1 && (e / 100) % 100 <= Integer.parseInt(s.get("seasons"))
                && e % 100 >= 1 && e % 100 <= Integer.parseInt(s.get("episodes"));
    }

    // ---------------------------------------------------------------- TMDB

    /** 3/find/{imdb id}?external_source=imdb_id and 3/movie/{id}?append_to_response=credits; TMDB id = 100000 + movie id. */
    Res tmdb(Req r, List<String> s) {
        // Unlike TMDB, which answers 401 without a valid api_key query field or bearer token, this
        // handler checks no credentials. Any path that is not exactly three segments gives 404
        // here, including sub-resources such as 3/movie/{id}/credits that TMDB serves.
        if (s.size() != 3) return notFound("tmdb path");
        if (s.get(1).equals("find")) {
            // The external_source field is never read. The last segment is compared with each
            // movie row's imdb_id, whatever source is named, and series rows are never searched,
            // so tv_results stays empty. Each match carries only id, title and poster_path, fewer
            // fields than a TMDB movie result. An unknown id gives 200 with the empty lists.
            List<Object> results = movies.stream().filter(m -> m.get("imdb_id").equals(s.get(2)))
                    .map(m -> Json.o("id", 100000 + Integer.parseInt(m.get("id")), "title", m.get("name"),
                            "poster_path", "/poster" + m.get("id") + ".png")).collect(Collectors.toList());
            return json(Json.o("movie_results", results, "person_results", List.of(), "tv_results", List.of()));
        }
        // A TMDB id here is 100000 plus the movie row's id, so 3/movie/100007 reads movie 7. An id
        // with no such row, such as 3/movie/42, falls to the 404 below.
        Map<String, String> m = s.get(1).equals("movie") && s.get(2).matches("\\d+")
                ? byId(movies, String.valueOf(Integer.parseInt(s.get(2)) - 100000)) : null;
        // TMDB's error body also carries "success": false; this one has only status_code and
        // status_message.
        if (m == null) return json(404, Json.o("status_code", 34, "status_message", "The resource you requested could not be found."));
        int id = Integer.parseInt(m.get("id"));
        List<Object> genresOut = list(m.get("genres")).stream().map(g -> Json.o("id", Long.parseLong(g), "name", byId(vodGenres, g).get("en")))
                .collect(Collectors.toList());
        List<Object> cast = new ArrayList<>();
        List<String> actors = list(m.get("actors"));
        for (int i = 0; i < actors.size(); i++) {
            // Cast ids, characters and profile paths are computed from the movie id and list
            // position, not looked up. For movie 7, the second actor gets id 500071, character
            // "Role 2" and profile_path /person7_1.png.
            cast.add(Json.o("id", 500000 + id * 10 + i, "name", actors.get(i), "character", "Role " + (i + 1), "order", i,
                    "profile_path", "/person" + id + "_" + i + ".png"));
        }
        // Crew always holds exactly one Director entry, with id 600000 plus the movie id, built
        // from the director cell. TMDB's crew lists every credited member.
        List<Object> crew = List.of(Json.o("id", 600000 + id, "name", m.get("director"), "job", "Director", "department", "Directing"));
        Map<String, String> lang = byId(vodLanguages, m.get("language"));
        // Credits are added whether or not append_to_response=credits was sent, while TMDB adds
        // them only when asked. Any language query field is ignored, so the text is always the
        // CSV's. Several values are made up from the id. For movie 7, popularity is 17.0 and
        // vote_count 149. Its release_date is {year}-08-17: the month is 1 + 7 % 9 = 8, and the
        // day is "1" followed by 7 % 10. Companies, countries and spoken languages are always
        // empty.
        return json(Json.o("adult", isAdult(m), "backdrop_path", "/backdrop" + id + ".png", "belongs_to_collection", null,
                "genres", genresOut, "homepage", "", "id", 100000 + id, "imdb_id", m.get("imdb_id"),
                "original_language", lang == null ? "" : lang.get("code"), "original_title", m.get("original_name"),
                "overview", m.get("description"), "popularity", 10.0 + id, "poster_path", "/poster" + id + ".png",
                "production_companies", List.of(), "production_countries", List.of(),
                "release_date", m.get("year") + "-0" + (1 + id % 9) + "-1" + (id % 10), "revenue", 0, "runtime", Integer.parseInt(m.get("duration")),
                "spoken_languages", List.of(), "tagline", "", "title", m.get("name"), "video", false,
                "vote_average", Double.parseDouble(m.get("imdb_score")), "vote_count", 100 + id * 7,
                "credits", Json.o("cast", cast, "crew", crew)));
    }

    // ---------------------------------------------------------------- images, streams, subtitles

    final Map<String, byte[]> images = new ConcurrentHashMap<>();

    /** Any image path: a PNG of one colour that follows from the path (channel logos square, others posters). */
    Res image(String path) {
        byte[] png = images.computeIfAbsent(path, p -> {
            boolean square = p.contains("/channel/");
            BufferedImage img = new BufferedImage(square ? 96 : 120, square ? 96 : 180, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((p.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new RuntimeException(e); }
            return out.toByteArray();
        });
        return new Res(200, "image/png", png);
    }

    static final String M3U8 = "application/vnd.apple.mpegurl";

    /**
     * hls/live/{channel}/{quality}.m3u8: a live window that moves with the clock;
     * hls/dvr/{channel}/{epoch seconds}/index.m3u8: catch-up from that time (up to 3 hours, not past now);
     * hls/vod/{movie|episode|trailer}/{id}/{quality}.m3u8: the whole title; src/...: a source link played as is;
     * hls/seg/{n}.ts: a small MPEG-TS segment.
     * Each playlist comes as a master playlist over the media playlist (the same path with ?media): the
     * player takes the stream's formats from it, as the segments hold no samples to learn them from.
     */
    Res hls(Req r, List<String> s) {
        Res media = media(r, s);
        return media.status != 200 || !media.type.equals(M3U8) || r.query.containsKey("media") ? media : text(200, M3U8,
                "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f\"\n" + r.base + r.path + "?media\n");
    }

    Res media(Req r, List<String> s) {
        if (s.get(0).equals("src")) {
            return s.size() == 4 && source(s.get(1), s.get(2)) ? vodPlaylist(r, s.get(1).equals("movie") ? movieMinutes(s.get(2)) : 45) : notFound("source");
        }
        String kind = s.size() > 1 ? s.get(1) : "";
        long now = System.currentTimeMillis() / 1000;
        if (kind.equals("seg")) return new Res(200, "video/mp2t", SEGMENT);
        if (kind.equals("live") && s.size() == 4 && byId(channels, s.get(2)) != null) {
            long seq = now / segmentSeconds;
            StringBuilder b = head(seq - 5);
            for (long n = seq - 5; n <= seq; n++) segment(b, r, n);
            return text(200, M3U8, b.toString());
        }
        if (kind.equals("dvr") && s.size() == 5 && byId(channels, s.get(2)) != null && s.get(3).matches("\\d+")) {
            long t = Long.parseLong(s.get(3));
            if (t > 100_000_000_000L) t /= 1000;
            if (t > now) return notFound("archive");
            long count = Math.max(1, Math.min(now - t, 3 * 3600) / segmentSeconds);
            StringBuilder b = head(t / segmentSeconds);
            b.append("#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-PROGRAM-DATE-TIME:")
                    .append(ZonedDateTime.ofInstant(java.time.Instant.ofEpochSecond(t), ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)).append('\n');
            for (long n = 0; n < count; n++) segment(b, r, t / segmentSeconds + n);
            return text(200, M3U8, b.append("#EXT-X-ENDLIST\n").toString());
        }
        if (kind.equals("vod") && s.size() == 5) {
            if (s.get(2).equals("trailer")) return vodPlaylist(r, 2);
            if (source(s.get(2), s.get(3))) return vodPlaylist(r, s.get(2).equals("movie") ? movieMinutes(s.get(3)) : 45);
        }
        return notFound("stream");
    }

    int movieMinutes(String id) { return Integer.parseInt(byId(movies, id).get("duration")); }

    StringBuilder head(long sequence) {
        return new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(segmentSeconds)
                .append("\n#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
    }

    void segment(StringBuilder b, Req r, long n) {
        b.append("#EXTINF:").append(segmentSeconds).append(".0,\n").append(r.base).append("/hls/seg/").append(n).append(".ts\n");
    }

    Res vodPlaylist(Req r, int minutes) {
        StringBuilder b = head(0).append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long n = 0; n < minutes * 60L / segmentSeconds; n++) segment(b, r, n);
        return text(200, M3U8, b.append("#EXT-X-ENDLIST\n").toString());
    }

    /** sub/{kind}/{id}/{language}.vtt: a few WebVTT cues. */
    Res subtitle(List<String> s) {
        if (s.size() != 4) return notFound("subtitle");
        String lang = s.get(3).replace(".vtt", "");
        StringBuilder b = new StringBuilder("WEBVTT\n");
        for (int i = 0; i < 6; i++) {
            b.append('\n').append(i + 1).append('\n').append(String.format("00:00:%02d.000 --> 00:00:%02d.000", i * 8 + 1, i * 8 + 6))
                    .append("\n[").append(lang).append("] ").append(s.get(1)).append(' ').append(s.get(2)).append(", line ").append(i + 1).append('\n');
        }
        return text(200, "text/vtt; charset=utf-8", b.toString());
    }

    /** A 5-packet MPEG-TS segment: PAT, PMT (one H.264 stream on PID 0x101), then null packets. */
    static final byte[] SEGMENT = segmentBytes();

    static byte[] segmentBytes() {
        byte[] ts = new byte[188 * 5];
        Arrays.fill(ts, (byte) 0xFF);
        int[] pat = {0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xE1, 0x00};
        int[] pmt = {0x02, 0xB0, 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x01, 0xF0, 0x00, 0x1B, 0xE1, 0x01, 0xF0, 0x00};
        packet(ts, 0, 0x4000, pat);
        packet(ts, 1, 0x4100, pmt);
        for (int i = 2; i < 5; i++) { ts[i * 188] = 0x47; ts[i * 188 + 1] = 0x1F; ts[i * 188 + 2] = (byte) 0xFF; ts[i * 188 + 3] = 0x10; }
        return ts;
    }

    /** Writes one PSI packet (header with payload start, pointer field, section, MPEG-2 CRC32). */
    static void packet(byte[] ts, int index, int pidFlags, int[] section) {
        int o = index * 188;
        ts[o] = 0x47; ts[o + 1] = (byte) (pidFlags >> 8); ts[o + 2] = (byte) pidFlags; ts[o + 3] = 0x10; ts[o + 4] = 0;
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < section.length; i++) {
            ts[o + 5 + i] = (byte) section[i];
            crc ^= section[i] << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        for (int k = 0; k < 4; k++) ts[o + 5 + section.length + k] = (byte) (crc >>> (24 - 8 * k));
    }

    // ---------------------------------------------------------------- JSON

    /** A small JSON writer: maps, collections, strings, numbers, booleans and null. */
    static final class Json {
        static Map<String, Object> o(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
            return m;
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        static void write(StringBuilder b, Object v) {
            if (v == null || v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else if (v instanceof Map<?, ?> m) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof Collection<?> c) {
                b.append('[');
                boolean first = true;
                for (Object x : c) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, x);
                }
                b.append(']');
            } else {
                b.append('"');
                for (char ch : v.toString().toCharArray()) {
                    switch (ch) {
                        case '"': b.append("\\\""); break;
                        case '\\': b.append("\\\\"); break;
                        case '\n': b.append("\\n"); break;
                        case '\r': b.append("\\r"); break;
                        case '\t': b.append("\\t"); break;
                        default:
                            if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch)); else b.append(ch);
                    }
                }
                b.append('"');
            }
        }
    }
}
