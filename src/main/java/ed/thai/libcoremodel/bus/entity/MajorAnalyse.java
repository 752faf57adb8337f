/*
 * Empty public class with no fields or methods, so it carries no data.
 */
package ed.thai.libcoremodel.bus.entity;

public class MajorAnalyse {
}
