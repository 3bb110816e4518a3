// Stand-in for a library response: compile-only, no job runs it.
package responses;

public class ResponseData {
}
