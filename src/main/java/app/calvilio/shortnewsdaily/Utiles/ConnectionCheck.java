package app.calvilio.shortnewsdaily.Utiles;

/**
 * MainActivity creates one and calls nothing on it.
 */
public class ConnectionCheck {
}
