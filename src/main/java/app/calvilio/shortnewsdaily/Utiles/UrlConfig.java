/*
 * Holds the newsapi.org request URLs the app's news screens fetch, one static string per source;
 * TimesOfIndiaNewsFragment reads URL_TIMES_OF_INDIA here each time its url() runs. Each string
 * carries its own source name and apiKey query parameter, so changing a feed or key means editing
 * that one string.
 */
package app.calvilio.shortnewsdaily.Utiles;

public class UrlConfig {
    /**
     * The v1 articles endpoint names one feed with source= and orders it with sortBy, set to top
     * or latest per source.
     */
    public static String URL_GOOGLE = "https://newsapi.org/v1/articles?source=google-news&sortBy=top&apiKey=YOUR_NEWSAPI_KEY";
    public static String URL_BUSINESS = "https://newsapi.org/v1/articles?source=business-insider&sortBy=latest&apiKey=YOUR_NEWSAPI_KEY";
    public static String URL_SCIENCE = "https://newsapi.org/v1/articles?source=new-scientist&sortBy=top&apiKey=YOUR_NEWSAPI_KEY";
    public static String URL_TECH = "https://newsapi.org/v1/articles?source=the-next-web&sortBy=latest&apiKey=YOUR_NEWSAPI_KEY";

    public static String URL_MAGAZINE = "https://newsapi.org/v1/articles?source=new-york-magazine&sortBy=top&apiKey=YOUR_NEWSAPI_KEY";
    public static String URL_ENTERTAINMENT = "https://newsapi.org/v1/articles?source=entertainment-weekly&sortBy=top&apiKey=YOUR_NEWSAPI_KEY";
    public static String URL_DIALYMAIL = "https://newsapi.org/v1/articles?source=daily-mail&sortBy=latest&apiKey=YOUR_NEWSAPI_KEY";
    public static String URL_SPORT = "https://newsapi.org/v1/articles?source=bbc-sport&sortBy=top&apiKey=YOUR_NEWSAPI_KEY";
    public static String URL_MTV = "https://newsapi.org/v1/articles?source=mtv-news&sortBy=latest&apiKey=YOUR_NEWSAPI_KEY";
    public static String URL_NG = "https://newsapi.org/v1/articles?source=national-geographic&sortBy=top&apiKey=YOUR_NEWSAPI_KEY";
    /**
     * From here the v2 top-headlines endpoint is used, which names the feed with sources= and
     * takes no sortBy parameter.
     */
    public static String URL_INDIA = "https://newsapi.org/v2/top-headlines?sources=google-news-in&apiKey=YOUR_NEWSAPI_KEY";
    public static String URL_TIMES_OF_INDIA = "https://newsapi.org/v2/top-headlines?sources=the-times-of-india&apiKey=YOUR_NEWSAPI_KEY";

    public static String URL_GAMING = "https://newsapi.org/v2/top-headlines?sources=polygon&apiKey=YOUR_NEWSAPI_KEY";
    public static String URL_NEWS24 = "https://newsapi.org/v2/top-headlines?sources=news24&apiKey=YOUR_NEWSAPI_KEY";


}
