// Stand-in: the minified Jackson "serializable" marker that the json-patch fragment implements.
package com.fasterxml.jackson.databind;

public interface n {
}
