/*
 * Interface with a single method that maps a Resource to another Resource under given Options.
 */
package calendar.style;

import options.Options;

import resource.Resource;

public interface Transformer {

    Resource transform(Resource resource, Options options);
}
