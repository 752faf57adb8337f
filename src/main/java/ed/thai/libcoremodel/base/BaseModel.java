package ed.thai.libcoremodel.base;

/**
 * The data side a view model works with; DataRepository is the one the app uses.
 */
public class BaseModel {
}
