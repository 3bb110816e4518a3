// Stand-in for a library response: compile-only.
package responses;

public class ResponseData {
}
