package ab;

/** The service installed in place of none or of the default one. */
public class FallbackService {
}
