/*
 * The fixed catalogue of the laws-and-regulations reading area (catalog 5001): one node per
 * sub-catalogue, whose id is the catalog code the list filters by.
 */
package welnevex.study.entity;

import com.multilevel.treelist.Node;

import java.util.ArrayList;
import java.util.List;

public class LawMenuUtil {

    private static final String[][] MENU = {
            {"500101", "法律"},
            {"500102", "行政法规"},
            {"500103", "部门规章"},
            {"500104", "地方性法规"},
            {"500105", "规范性文件"}
    };

    public static List<Node> getMenuNode() {
        List<Node> nodes = new ArrayList<>();
        for (String[] item : MENU) {
            nodes.add(new Node(item[0], "0", item[1]));
        }
        return nodes;
    }
}
