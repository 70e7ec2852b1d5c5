/*
 * Feeds literal backend JSON bodies through Gson into each ApiResponse class, then checks what
 * isSuccessful, getErrorMessage and the parse methods return. The cases cover flat user answers,
 * answers whose success also needs a per-request flag, lists that must keep server order, nested
 * design and order objects, and the points answer. Failure bodies are parsed as well, to show the
 * parse methods still return objects or empty lists rather than null.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;

import java.util.List;

import org.junit.Test;

/** JSON bodies, as the backend answers them, parsed the way Retrofit's Gson converter does. */
public class ResponseParsingTest {

    /**
     * One user object, spliced into several bodies as the userapp field, written with the
     * backend's key names.
     */
    private static final String USER = """
            {"id":2,"nombre":"Pablo","apellidos":"Ruiz","direccion":"Avenida del Sol 20","cp":"28014",
             "ciudad":"Madrid","provincia":"Comunidad de Madrid","email":"pablo@demo-shop.example","pathimage":"p2.png"}""";

    @Test
    public void userAnswersOfLoginRegistrationAndEdit() {
        // errorCode 0 together with autentificado 1 is what makes this login successful.
        AuthenticateApiResponse login = parse("{\"errorCode\":0,\"message\":\"\",\"autentificado\":1,\"userapp\":" + USER + "}",
                AuthenticateApiResponse.class);
        assertTrue(login.isSuccessful());
        User user = login.parseUser();
        // Every mapped field is joined with | so one assertion covers them all. The trailing 0 is
        // the app id, which the userapp object doesn't carry.
        assertEquals("2|Pablo|Ruiz|Avenida del Sol 20|28014|Madrid|Comunidad de Madrid|pablo@demo-shop.example|p2.png|0",
                user.getId() + "|" + user.getName() + "|" + user.getSurname() + "|" + user.getAddress() + "|"
                        + user.getZipCode() + "|" + user.getCity() + "|" + user.getProvince() + "|"
                        + user.getEmail() + "|" + user.getImagePath() + "|" + user.getAppId());

        AuthenticateApiResponse refused = parse("{\"errorCode\":1,\"message\":\"Usuario o contraseña incorrectos\",\"autentificado\":0}",
                AuthenticateApiResponse.class);
        assertFalse(refused.isSuccessful());
        assertEquals("Usuario o contraseña incorrectos", refused.getErrorMessage());
        // errorCode 0 alone is not enough: without autentificado 1 the login counts as failed.
        assertFalse(parse("{\"errorCode\":0,\"autentificado\":0}", AuthenticateApiResponse.class).isSuccessful());
        // parseUser on a refused answer still returns a User, with id 0.
        assertEquals(0, refused.parseUser().getId());

        // Registration and profile edit read the same userapp object as login.
        assertEquals("Pablo", parse("{\"errorCode\":0,\"userapp\":" + USER + "}", RegisterUserApiResponse.class).parseUser().getName());
        assertEquals("Ruiz", parse("{\"errorCode\":0,\"userapp\":" + USER + "}", EditProfileApiResponse.class).parseUser().getSurname());
        RegisterUserApiResponse taken = parse("{\"errorCode\":1,\"message\":\"Ya existe un usuario con ese email\"}",
                RegisterUserApiResponse.class);
        assertFalse(taken.isSuccessful());
        assertEquals(0, taken.parseUser().getId());
    }

    @Test
    public void answersWhoseSuccessIsTheirOwnFlag() {
        // Success here follows registro; the extra iduserapp 0 doesn't turn it off.
        assertTrue(parse("{\"errorCode\":0,\"registro\":1,\"iduserapp\":0}", RegisterNotificationsApiResponse.class).isSuccessful());
        assertFalse(parse("{\"errorCode\":0,\"registro\":0}", RegisterNotificationsApiResponse.class).isSuccessful());
        assertTrue(parse("{\"errorCode\":0,\"contacto\":1}", SendContactFormApiResponse.class).isSuccessful());
        assertFalse(parse("{\"errorCode\":1,\"message\":\"Falta el campo email\"}", SendContactFormApiResponse.class).isSuccessful());
        assertTrue(parse("{\"errorCode\":0,\"insertada\":true,\"respondida\":1}", InsertSurveyApiResponse.class).isSuccessful());
        assertFalse(parse("{\"errorCode\":0,\"respondida\":0}", InsertSurveyApiResponse.class).isSuccessful());
        // An errorCode 1 answer exposes the server text through getErrorMessage.
        UnRegisterNotificationsApiResponse none = parse("{\"errorCode\":1,\"message\":\"No hay ningún dispositivo registrado\"}",
                UnRegisterNotificationsApiResponse.class);
        assertFalse(none.isSuccessful());
        assertEquals("No hay ningún dispositivo registrado", none.getErrorMessage());
    }

    @Test
    public void listAnswerKeepsItsItemsInOrder() {
        // Comment fields map from the backend keys. The date string is kept as sent, and visible
        // becomes isActive.
        List<Comment> comments = parse("""
                {"errorCode":0,"message":"","comentarios":[
                 {"idComentario":4,"autor":"Laura","fecha":"01/12/2025 10:00","comentario":"Muy bien","visible":true,"path":""},
                 {"idComentario":9,"autor":"Pablo","fecha":"02/12/2025 18:30","comentario":"Rápidos","visible":false,"path":""}]}""",
                CommentsApiResponse.class).parseComments();
        assertEquals(2, comments.size());
        assertEquals("4 Laura Muy bien 01/12/2025 10:00 true", describe(comments.get(0)));
        assertEquals("9 Pablo Rápidos 02/12/2025 18:30 false", describe(comments.get(1)));
        // An error answer with no comentarios array gives an empty list, not null.
        assertTrue(parse("{\"errorCode\":1,\"message\":\"Aplicación no encontrada\"}", CommentsApiResponse.class).parseComments().isEmpty());

        List<Family> families = parse("""
                {"errorCode":0,"familias":[{"idFamilia":1,"nombreFamilia":"Alimentación",
                 "productos":[{"id":5,"nombreProducto":"Miel de romero","precio":6.0}]},
                 {"idFamilia":2,"nombreFamilia":"Temporada"}]}""", FamiliesApiResponse.class).parseFamily();
        // The second family has no productos array and still gets an empty product list.
        assertEquals(2, families.size());
        assertEquals("Miel de romero", families.get(0).getProducts().get(0).getName());
        assertTrue(families.get(1).getProducts().isEmpty());
    }

    @Test
    public void nestedAnswersOfDesignAndOrder() {
        // The design is assembled from three nested parts: the company emails, the diseno styling
        // and the secciones list.
        Design design = parse("""
                {"errorCode":0,"configuracion":{"nombreEmpresa":"Demo Shop",
                 "empresa":{"emailreservas":"reservas@demo-shop.example","emailcitas":"citas@demo-shop.example"},
                 "diseno":{"colorCabecera":"#C62828","fuenteCabecera":5,"fuenteBotones":20,"plantilla":3,"tiendaOnline":true},
                 "secciones":[{"idSeccion":6,"nombreSeccion":"Reservas","orden":1,"activa":true},
                              {"idSeccion":7,"nombreSeccion":"Citas","orden":2,"activa":false}]}}""",
                DesignApiResponse.class).parseDesign();
        assertEquals("Demo Shop", design.getCompanyName());
        assertEquals("#C62828", design.getHeaderColor());
        // The header font arrives as a number and comes back as an asset path; 5 gives the path
        // asserted here.
        assertEquals("fonts/OpenSans.ttf", design.getHeaderFontName());
        assertEquals(3, design.getTemplate());
        assertTrue(design.hasOnlineShop());
        assertEquals("reservas@demo-shop.example citas@demo-shop.example",
                design.getCompanyReservationsEmail() + " " + design.getCompanyBookingsEmail());
        assertEquals(2, design.getSections().size());
        // The reservation section is active and the appointments section is not, and that is what
        // the two flags report.
        assertTrue(design.hasReservationsSection());
        assertFalse(design.hasAppointmentsSection());
        // Without a configuracion object, the design still comes back, with an empty section list.
        assertTrue(parse("{\"errorCode\":1,\"message\":\"Aplicación no encontrada\"}", DesignApiResponse.class)
                .parseDesign().getSections().isEmpty());

        // Three-digit colours are expanded by doubling each hex digit and prefixing #. So c62
        // becomes #cc6622, and #2a5 becomes #22aa55, whether or not the input has the #.
        Design shorthand = parse("""
                {"errorCode":0,"configuracion":{"diseno":{"colorCabecera":"c62"},
                 "secciones":[{"idSeccion":6,"colorSeccion":"#2a5","activa":true}]}}""",
                DesignApiResponse.class).parseDesign();
        assertEquals("#cc6622", shorthand.getHeaderColor());
        assertEquals("#22aa55", shorthand.getSections().get(0).getColor());

        Order order = parse("""
                {"errorCode":0,"pedido":{"id":12,"importe":27.5,"observaciones":"Sin prisa","estado":2,
                 "lineas":[{"id":1,"quantity":2,"productId":5},{"id":2,"quantity":1,"productId":8}]}}""",
                CreateOrderApiResponse.class).parseOrder();
        // estado 2 reads as completed and estado 0 doesn't; order lines keep their server order.
        assertEquals(12, order.getId());
        assertTrue(order.isCompleted());
        assertEquals(2, order.getLines().size());
        assertEquals(1, order.getLines().get(1).getQuantity());
        assertFalse(parse("{\"errorCode\":0,\"pedido\":{\"id\":13,\"estado\":0}}", CreateOrderApiResponse.class)
                .parseOrder().isCompleted());
    }

    @Test
    public void pointsAnswerHasVouchersAndTheirTotal() {
        // The running total is its own field, apart from the voucher list, whose points 50 and -20
        // here also come to 30.
        String body = """
                {"errorCode":0,"puntosacumulados":30,"acodigopuntouserapp":[
                 {"id":1,"fecha":"01/12/2025 10:00","puntos":50,"nombre":"BIENVENIDA"},
                 {"id":2,"fecha":"05/12/2025 12:15","puntos":-20,"nombre":"CANJE"}]}""";
        GetPointVouchersApiResponse points = parse(body, GetPointVouchersApiResponse.class);
        assertEquals(30, points.parsePointCount());
        List<PointsVoucher> vouchers = points.parsePointsVouchers();
        assertEquals("BIENVENIDA 50", vouchers.get(0).getCode() + " " + vouchers.get(0).getPoints());
        // A voucher date is stored as the value DateUtil.parseDate gives for the same string.
        assertEquals(DateUtil.parseDate("05/12/2025 12:15"), vouchers.get(1).getDate());
        // AddPointsApiResponse reads the same body, and its parseVoucher returns the second
        // voucher here.
        assertEquals("CANJE", parse(body, AddPointsApiResponse.class).parseVoucher().getCode());
        // With no voucher array it still returns a voucher, with 0 points.
        assertEquals(0, parse("{\"errorCode\":0,\"puntosacumulados\":0}", AddPointsApiResponse.class).parseVoucher().getPoints());
    }

    /**
     * A plain default Gson, created anew on each call.
     */
    private static <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Joins, space separated, the comment fields the list test checks.
     */
    private static String describe(Comment c) {
        return c.getId() + " " + c.getUser() + " " + c.getComment() + " " + c.getDateStr() + " " + c.isActive();
    }
}
