// Stand-in: the minified Jackson JSON tree node that the json-patch fragment passes around.
package com.fasterxml.jackson.databind;

public abstract class m {
}
