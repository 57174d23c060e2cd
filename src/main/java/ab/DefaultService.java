package ab;

/** The service that the app starts with. */
public class DefaultService {
}
